// Stand-in for the Mobile Ads SDK's client singleton (not served here): its flag reader answers each flag's default.
package com.google.android.gms.ads.internal.client

import com.google.android.gms.internal.ads.zzbct

class zzbe private constructor() {
    @JvmField
    val c = Flags()

    class Flags {
        fun zzb(flag: zzbct): Any = flag.defaultValue
    }

    companion object {
        @JvmField
        val d = zzbe()
    }
}
