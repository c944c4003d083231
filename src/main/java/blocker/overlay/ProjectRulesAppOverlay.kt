/*
 * Shows a slide-up overlay in the blocking service's window, telling the user an app is restricted
 * by a project. The overlay shows the project's title and the given icon, themed from shared
 * preferences. ProjectRulesAppOverlay works through the shared OverlayWindow. Its isActive flag
 * stops a second overlay being stacked, and its service, layoutParams and windowManager host the
 * view. The overlay's button hands the window and view to QuaternaryActionClickListener.
 */
package blocker.overlay

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.blocker3.OverlayWindow
import app.blocker3.QuaternaryActionClickListener
import app.schedule.StoredSettings
import com.veldelix.focs.R

class ProjectRulesAppOverlay(
    private val context: OverlayWindow,
    private val projectAppInfo: StoredSettings,
    private val icon: Drawable,
) {
    fun show() {
        val service = context.service
        // isActive becomes true before the view is added, and nothing here clears it. Later show
        // calls do nothing until the flag is reset.
        if (!context.isActive) {
            context.isActive = true
            val inflate =
                View.inflate(service, R.layout.project_rules_app_notification, null)

            val slideUpAnimation = AnimationUtils
                .loadAnimation(service, R.anim.slide_up)
            val layout: LinearLayout =
                inflate.findViewById(R.id.layout)!!
            // The animation starts on the freshly inflated root before the view is attached, so it
            // plays once the window shows it.
            layout.startAnimation(slideUpAnimation)

            // A just-inflated view has no window token and no parent, so both checks pass here.
            // They only stop addView from running on a view that is already attached.
            if (inflate.windowToken == null) {
                if (inflate.parent == null) {
                    val params = context.layoutParams

                    // windowManager must be set. A null throws NullPointerException after isActive
                    // is already true.
                    context.windowManager!!.addView(inflate, params)

                    val projectIcon = inflate.findViewById<ImageView>(R.id.projectIcon)!!
                    projectIcon.setImageDrawable(icon)

                    val heading = inflate.findViewById<TextView>(R.id.tv_app_name)!!
                    val notification =
                        inflate.findViewById<TextView>(R.id.tv_notification)!!
                    val line = inflate.findViewById<View>(R.id.line)!!

                    // restricted_project is a format string, filled with the StoredSettings title.
                    val restrictedProject =
                        service.getString(R.string.restricted_project, projectAppInfo.title)
                    heading.text = restrictedProject

                    // Looks up the same root layout as above by the same id, to set its theme
                    // background.
                    val layout: LinearLayout = inflate.findViewById(R.id.layout)!!
                    val sharedPreferences =
                        service.getSharedPreferences("theme_pref", Context.MODE_PRIVATE)
                    // With no "is_dark" value saved, the light theme is used.
                    val isDark = sharedPreferences.getBoolean("is_dark", false)
                    if (isDark) {
                        heading.setTextColor(ContextCompat.getColor(service, R.color.white))
                        heading.setBackgroundResource(R.drawable.rounded_llt_dark)
                        layout.setBackgroundResource(R.drawable.rounded_data_dark)
                        notification.setTextColor(ContextCompat.getColor(service, R.color.white))
                        line.setBackgroundColor(ContextCompat.getColor(service, R.color.white_30p))

                    } else {
                        heading.setTextColor(ContextCompat.getColor(service, R.color.black))
                        heading.setBackgroundResource(R.drawable.rounded_llt_light)
                        layout.setBackgroundResource(R.drawable.rounded_data_light)
                        notification.setTextColor(ContextCompat.getColor(service, R.color.black))
                        line.setBackgroundColor(ContextCompat.getColor(service, R.color.black_30p))
                    }
                    // Padding is in raw pixels: left 30, top 25, right 15, bottom 25. It comes
                    // after setBackgroundResource, which can replace padding with the drawable's
                    // own.
                    heading.setPadding(30, 25, 15, 25)
                    val buttonY = inflate.findViewById<TextView>(R.id.btn_y)!!
                    buttonY.isClickable = true
                    // The listener gets both the OverlayWindow and this view, so it can act on the
                    // overlay it belongs to.
                    val quaternaryActionClickListener =
                        QuaternaryActionClickListener(context, inflate)
                    buttonY.setOnClickListener(quaternaryActionClickListener)
                }
            }
        }
    }

}
