package app.blocker3

import android.view.View

/**
 * Calls hideAndGoHome on click; root must be non-null by then.
 */
class TertiaryActionClickListener(@JvmField val owner: OverlayWindow, @JvmField val root: View?) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.hideAndGoHome(root!!)
    }
}
