// Stand-in for the Mobile Ads SDK's internal flag list (not served here): only the flags the app reads, at their defaults.
package com.google.android.gms.internal.ads

object zzbdc {
    @JvmField
    val zzlK = zzbct(false)
}
