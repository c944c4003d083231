// Stand-in for an internal callback of the Mobile Ads SDK (not served here): it hears the result of an overlay request.
package com.google.android.gms.internal.ads

interface zzfts {
    fun zza(p0: zzftr?)
}
