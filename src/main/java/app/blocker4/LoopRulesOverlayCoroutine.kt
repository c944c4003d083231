/*
 * Shows a blocking overlay window for a rule. It marks the shared OverlayWindow active, inflates
 * and animates a layout, and attaches it through the window manager. It then fills the layout with
 * the app icon, a formatted rule message and theme colours. The close control gets a
 * PrimaryActionClickListener that holds the overlay and the inflated view.
 */
package app.blocker4

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.blocker3.OverlayWindow
import app.blocker3.PrimaryActionClickListener
import app.schedule.DaySchedule
import app.schedule.StoredSettings

class LoopRulesOverlayCoroutine(
    private val overlay: OverlayWindow,
    private val rule: StoredSettings,
    private val icon: Drawable,
    private val stats: DaySchedule,
    private val strictMode: Boolean
) {
    fun runBlockCode() {
        val service = overlay.service
        // isActive is set before any view work, so a second call while an overlay is showing
        // returns at once; nothing here clears the flag.
        if (overlay.isActive) return
        overlay.isActive = true

        val blockedView: View = View.inflate(service, 2131558540, null)

        val stoppedAnimation = AnimationUtils.loadAnimation(service, 2130771980)

        val stoppedLayout = blockedView.findViewById<LinearLayout>(2131362108)!!
        stoppedLayout.startAnimation(stoppedAnimation)

        // A view inflated with a null root has no parent and no window token, so this branch runs
        // on each call that gets past the guard.
        if (blockedView.windowToken == null) {
            if (blockedView.parent == null) {
                overlay.windowManager!!.addView(blockedView, overlay.layoutParams)

                val blockedPackageIcon = blockedView.findViewById<ImageView>(2131361879)!!
                blockedPackageIcon.setImageDrawable(icon)

                val message = blockedView.findViewById<TextView>(2131362177)!!
                val title = blockedView.findViewById<TextView>(2131362398)!!
                val separator = blockedView.findViewById<View>(2131361989)!!

                // strictMode picks both the format string and which pair of day times fills it;
                // the rule title is the first argument in both cases.
                val stringId: Int
                val packageName: String?
                if (strictMode) {
                    stringId = 2131887224
                    packageName = service.getString(stringId, rule.title, stats.dayStartTime, stats.dayEndTime)
                } else {
                    stringId = 2131887385
                    packageName = service.getString(stringId, rule.title, stats.dayStartTimeTwo, stats.dayEndTimeTwo)
                }

                message.text = packageName

                // This is the same id as stoppedLayout, so it is the view already animated above.
                val container = blockedView.findViewById<LinearLayout>(2131362108)!!
                val themeSharedPref = service.getSharedPreferences("theme_pref", Context.MODE_PRIVATE)
                // Falls back to the light colours when the preference was never written.
                val isDarkTheme = themeSharedPref.getBoolean("is_dark", false)
                if (isDarkTheme) {
                    message.setTextColor(ContextCompat.getColor(service, 2131099733))
                    message.setBackgroundResource(2131231260)
                    container.setBackgroundResource(2131231262)
                    title.setTextColor(ContextCompat.getColor(service, 2131099733))
                    separator.setBackgroundColor(ContextCompat.getColor(service, 2131099729))
                } else {
                    message.setTextColor(ContextCompat.getColor(service, 2131100479))
                    message.setBackgroundResource(2131231261)
                    container.setBackgroundResource(2131231263)
                    title.setTextColor(ContextCompat.getColor(service, 2131100479))
                    separator.setBackgroundColor(ContextCompat.getColor(service, 2131099789))
                }
                // Set after the background resources, because setting a background can replace the
                // view's padding with the drawable's own; the values are raw pixels.
                message.setPadding(30, 25, 15, 25)

                val closeAction = blockedView.findViewById<TextView>(2131361930)!!
                closeAction.isClickable = true
                closeAction.setOnClickListener(
                    PrimaryActionClickListener(
                        overlay,
                        blockedView
                    )
                )
            }
        }
    }
}
