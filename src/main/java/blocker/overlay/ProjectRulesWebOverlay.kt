/*
 * Shows a slide-up overlay warning that a web page is restricted by a project. It prints the
 * current URL, the project title and a block icon matched to the saved theme.
 * ProjectRulesWebOverlay reads and sets the OverlayWindow's isShowing flag to avoid adding the
 * overlay twice. It hosts the view through the window's service, layoutParams and windowManager.
 * The button passes the window and the view to DismissClickListener.
 */
package blocker.overlay

import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.blocker3.DismissClickListener
import app.blocker3.OverlayWindow
import app.schedule.StoredSettings
import com.veldelix.focs.R

class ProjectRulesWebOverlay(
    private val context: OverlayWindow,
    private val projectWebInfo: StoredSettings,
    private val currentUrl: String
) {
    fun show() {
        val service = context.service
        val url = currentUrl
        // isShowing is set before the view is added and is never cleared here. Repeat calls do
        // nothing until the flag is reset.
        if (!context.isShowing) {
            context.isShowing = true
            val inflate =
                View.inflate(service, R.layout.project_rules_web_notification, null)

            val slideUpAnimation = AnimationUtils
                .loadAnimation(service, R.anim.slide_up)
            // The animation starts on the root layout before the view is added to the window.
            inflate.findViewById<LinearLayout>(R.id.layout)!!
                .startAnimation(slideUpAnimation)

            // Both checks pass for a newly inflated view. They only stop addView from running on a
            // view already in a window.
            if (inflate.windowToken == null) {
                if (inflate.parent == null) {
                    val params = context.layoutParams

                    // A null windowManager throws NullPointerException, with isShowing already set
                    // to true.
                    context.windowManager!!.addView(inflate, params)

                    val urlTV = inflate.findViewById<TextView>(R.id.tv_url)!!
                    // The URL is shown exactly as passed in, with no trimming or shortening.
                    urlTV.text = url
                    val heading = inflate.findViewById<TextView>(R.id.tv_app_name)!!
                    val notification =
                        inflate.findViewById<TextView>(R.id.tv_notification)!!
                    val line = inflate.findViewById<View>(R.id.line)!!

                    // The project title fills the restricted_project format string, the same
                    // heading text as the app overlay.
                    val restrictedProject =
                        service.getString(R.string.restricted_project, projectWebInfo.title)
                    heading.text = restrictedProject

                    val layout: LinearLayout =
                        inflate.findViewById(R.id.layout)!!
                    // The block icon has separate drawables per theme, chosen in the branch below.
                    val blockerIcon =
                        inflate.findViewById<ImageView>(R.id.blocker_icon)!!
                    val sharedPreferences =
                        service.getSharedPreferences("theme_pref", Context.MODE_PRIVATE)
                    // A missing "is_dark" value falls back to the light theme, which uses
                    // ic_block_light and black text.
                    val isDark = sharedPreferences.getBoolean("is_dark", false)
                    // The dark branch uses white text on heading, URL and message, ic_block, and a
                    // white_30p divider.
                    if (isDark) {
                        heading.setTextColor(ContextCompat.getColor(service, R.color.white))
                        urlTV.setTextColor(ContextCompat.getColor(service, R.color.white))
                        heading.setBackgroundResource(R.drawable.rounded_llt_dark)
                        layout.setBackgroundResource(R.drawable.rounded_data_dark)
                        blockerIcon.setImageResource(R.drawable.ic_block)
                        notification.setTextColor(ContextCompat.getColor(service, R.color.white))
                        line.setBackgroundColor(ContextCompat.getColor(service, R.color.white_30p))

                    } else {
                        heading.setTextColor(ContextCompat.getColor(service, R.color.black))
                        urlTV.setTextColor(ContextCompat.getColor(service, R.color.black))
                        heading.setBackgroundResource(R.drawable.rounded_llt_light)
                        layout.setBackgroundResource(R.drawable.rounded_data_light)
                        blockerIcon.setImageResource(R.drawable.ic_block_light)
                        notification.setTextColor(ContextCompat.getColor(service, R.color.black))
                        line.setBackgroundColor(ContextCompat.getColor(service, R.color.black_30p))
                    }
                    // Padding is set in pixels after the heading background, because
                    // setBackgroundResource can reset padding from the drawable.
                    heading.setPadding(30, 25, 15, 25)
                    val buttonY = inflate.findViewById<TextView>(R.id.btn_y)!!
                    buttonY.isClickable = true
                    // The dismiss listener gets the OverlayWindow and this view, tying the button
                    // to this overlay's removal.
                    val dismissClickListener =
                        DismissClickListener(context, inflate)
                    buttonY.setOnClickListener(dismissClickListener)
                }
            }
        }
    }

}
