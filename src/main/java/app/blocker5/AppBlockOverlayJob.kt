/*
 * Shows a blocking overlay for an app through the OverlayWindow holder. run inflates the layout,
 * adds it to the window manager, fills in the app icon and the rule's title and end time, picks
 * dark or light colours from a shared preference and wires the close button. The holder's isActive
 * flag keeps a second overlay from being added while one is active.
 */
package app.blocker5

import com.veldelix.focs.R
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.blocker3.OverlayWindow
import app.blocker3.TertiaryActionClickListener
import app.schedule.StoredSettings

class AppBlockOverlayJob(
    private val holder: OverlayWindow,
    private val rule: StoredSettings,
    private val icon: Drawable
) {

    fun run() {
        val ctx = holder.service
        // isActive is set before any view work, so a repeated call while the overlay is up returns
        // without doing anything.
        if(!holder.isActive) {
            holder.isActive = true
            val v = View.inflate(ctx, R.layout.close_app_overlay_modern, null)
            val anim = AnimationUtils.loadAnimation(ctx, R.anim.app_class)
            v.findViewById<LinearLayout>(R.id.layout)!!.startAnimation(anim)
            // Only attach the overlay if it is not already shown
            if (v.windowToken == null && v.parent == null) {
                // If addView throws, isActive is reset so a later call can try again, and
                // getOrThrow rethrows the original exception to the caller.
                runCatching { holder.windowManager!!.addView(v, holder.layoutParams) }.onFailure { holder.isActive = false }.getOrThrow()
                v.findViewById<ImageView>(R.id.app_block_image_close)!!.setImageDrawable(icon)
                val tv = v.findViewById<TextView>(R.id.app_block_text_close)!!
                val devider = v.findViewById<View>(R.id.app_block_devider)!!
                val bt = v.findViewById<TextView>(R.id.app_block_text)!!
                val appName = rule.title
                val repType = rule.repeatType
                if (repType != null) {
                    // The string resource takes the rule title and the repeat type's endTime as
                    // its two format arguments.
                    tv.text = ctx.getString(R.string.app_class_b, appName, repType.endTime)
                }
                val layout = v.findViewById<LinearLayout>(R.id.layout)!!
                val settingsPreferences = ctx.getSharedPreferences("theme_pref", Context.MODE_PRIVATE)

                // A missing preference defaults to false, which selects the light colours.
                if (settingsPreferences.getBoolean("is_dark", false)) {
                    tv.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                    tv.setBackgroundResource(R.drawable.shape_crisp_overlay_dark_regular)
                    layout.setBackgroundResource(R.drawable.bg_crisp_overlay_shape_dark)
                    bt.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                    devider.setBackgroundColor(ContextCompat.getColor(ctx, R.color.color_divider))
                } else {
                    tv.setTextColor(ContextCompat.getColor(ctx, R.color.text_color_night_edit))
                    tv.setBackgroundResource(R.drawable.shape_crisp_overlay_light_regular)
                    layout.setBackgroundResource(R.drawable.bg_crisp_overlay_shape_light)
                    bt.setTextColor(ContextCompat.getColor(ctx, R.color.text_color_night_edit))
                    devider.setBackgroundColor(ContextCompat.getColor(ctx, R.color.color_divider_lite))
                }

                // setPadding takes pixels, so the visual size of this padding varies with screen
                // density.
                tv.setPadding(30, 25, 15, 25)

                val tvBt = v.findViewById<TextView>(R.id.app_block_button_close)!!
                tvBt.isClickable = true
                // The listener gets both the holder and this view, so it can act on the overlay
                // that was just added.
                tvBt.setOnClickListener(TertiaryActionClickListener(holder, v))
            }
        }
    }
}
