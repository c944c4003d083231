package app.activity

import android.app.Activity

/** Click handler bound to an activity: the back buttons ([kind] 7) close it. */
class ActivityAction(private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
