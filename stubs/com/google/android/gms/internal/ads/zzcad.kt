// Stand-in for the Mobile Ads SDK's internal executors (not served here): events run on one background thread.
package com.google.android.gms.internal.ads

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object zzcad {
    @JvmField
    val zzf: Executor = Executors.newSingleThreadExecutor()
}
