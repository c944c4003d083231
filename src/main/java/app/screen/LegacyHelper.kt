package app.screen

import android.app.Activity

/** Below API 31 exact alarms need no permission, so there is nothing to request. */
open class LegacyHelper(val activity: Activity, val requestCode: Int) {
    open fun requestPermission() {}
}
