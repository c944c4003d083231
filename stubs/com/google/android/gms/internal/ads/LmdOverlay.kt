// Stand-in for the Mobile Ads SDK's overlay manager and its event task (not served here): no ad view listens, so an event is only logged.
package com.google.android.gms.internal.ads

import android.util.Log

class LmdOverlay {
    @JvmField
    var a: String? = null

    @JvmField
    var b: String? = null

    @JvmField
    var e: Boolean = false
}

class LmdOverlayEvent(val overlay: LmdOverlay, val event: String, val params: Map<String, String>) : Runnable {
    override fun run() {
        Log.d("LmdOverlay", "$event $params")
    }
}
