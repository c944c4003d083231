// Stand-in for the banner view of the Google Mobile Ads API, which is not served here: an empty view, since no ad ever fills.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    private var adSize: AdSize? = null
    private var adUnitId: String? = null

    fun setAdSize(adSize: AdSize) {
        this.adSize = adSize
    }

    fun setAdUnitId(adUnitId: String) {
        this.adUnitId = adUnitId
    }

    /** No fill: the view stays empty. */
    fun loadAd(adRequest: AdRequest) {}
}
