/*
 * Click handler that removes its stored view, not the clicked one, through
 * OverlayWindow.removeOverlay.
 */
package app.blocker3

import android.view.View

class CloseClickListener(
    val overlay: OverlayWindow,
    val view: View
) : View.OnClickListener {
    override fun onClick(view: View?) {
        overlay.removeOverlay(this.view)
    }
}
