// Stand-in for an internal result of the Mobile Ads SDK (not served here): an overlay event code and its value.
package com.google.android.gms.internal.ads

abstract class zzftr {
    abstract fun zza(): Int

    abstract fun zzb(): String?
}
