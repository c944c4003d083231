/*
 * Passes root to owner.removeOverlay on each click; a null root throws.
 */
package app.blocker3

import android.view.View

class AlternateActionClickListener(@JvmField val owner: OverlayWindow, @JvmField val root: View?) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.removeOverlay(root!!)
    }
}
