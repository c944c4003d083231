// Part of the Google Mobile Ads stand-in (not served here): the callback of MobileAds.initialize.
package com.google.android.gms.ads.initialization

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}

/** No ad adapters exist here, so the status holds nothing. */
class InitializationStatus internal constructor()
