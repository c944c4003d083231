/*
 * Shows a blocking overlay for a website through the OverlayWindow holder, following the same
 * steps as the app overlay. It inflates the layout, adds it to the window manager, fills in the
 * site name and the rule's title and end time, themes the views from a shared preference and wires
 * the close button. Here the guard flag is isShowing, and the themed views also include the site
 * name text and the hand image.
 */
package app.blocker5

import com.veldelix.focs.R
import android.content.Context
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.blocker3.CloseClickListener
import app.blocker3.OverlayWindow
import app.schedule.StoredSettings

class WebBlockOverlayJob(
    private val holder: OverlayWindow,
    private val rule: StoredSettings,
    private val website: String
) {

    fun run() {
        val ctx = holder.service
        // isShowing is set before inflation, so calls made while the overlay is up do nothing
        // until the flag is cleared again.
        if(!holder.isShowing) {
            holder.isShowing = true
            val v = View.inflate(ctx, R.layout.shape_class_web_2, null)
            val anim = AnimationUtils.loadAnimation(ctx, R.anim.app_class)
            v.findViewById<LinearLayout>(R.id.layout)!!.startAnimation(anim)
            // Only attach the overlay if it is not already shown
            if (v.windowToken == null && v.parent == null) {
                // A failed addView resets isShowing so a later call can retry; getOrThrow then
                // rethrows the exception.
                runCatching { holder.windowManager!!.addView(v, holder.layoutParams) }.onFailure { holder.isShowing = false }.getOrThrow()
                val webName = v.findViewById<TextView>(R.id.web_name)!!
                // The website string is shown as given, without any formatting.
                webName.text = website
                val tv = v.findViewById<TextView>(R.id.app_block_text_close)!!
                val devider = v.findViewById<View>(R.id.app_block_devider)!!
                val bt = v.findViewById<TextView>(R.id.app_block_text)!!
                val appName = rule.title
                // A rule without repeatType leaves the text unset, as the app overlay does.
                val repType = rule.repeatType
                // R.string.web_class_b receives the rule title and the end time as its format
                // arguments.
                if (repType != null) tv.text = ctx.getString(R.string.web_class_b, appName, repType.endTime)
                val layout = v.findViewById<LinearLayout>(R.id.layout)!!
                val closeIcon = v.findViewById<ImageView>(R.id.web_image)!!
                val settingsPreferences = ctx.getSharedPreferences("theme_pref", Context.MODE_PRIVATE)

                // When no preference is stored, the default of false selects the light theme.
                if (settingsPreferences.getBoolean("is_dark", false)) {
                    tv.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                    webName.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                    tv.setBackgroundResource(R.drawable.shape_crisp_overlay_dark_regular)
                    layout.setBackgroundResource(R.drawable.bg_crisp_overlay_shape_dark)
                    // The hand image is chosen per theme here, whereas the app overlay shows the
                    // icon passed in.
                    closeIcon.setImageResource(R.drawable.block_hand_dark)
                    bt.setTextColor(ContextCompat.getColor(ctx, R.color.white))
                    devider.setBackgroundColor(ContextCompat.getColor(ctx, R.color.color_divider))
                } else {
                    tv.setTextColor(ContextCompat.getColor(ctx, R.color.text_color_night_edit))
                    webName.setTextColor(ContextCompat.getColor(ctx, R.color.text_color_night_edit))
                    tv.setBackgroundResource(R.drawable.shape_crisp_overlay_light_regular)
                    layout.setBackgroundResource(R.drawable.bg_crisp_overlay_shape_light)
                    closeIcon.setImageResource(R.drawable.block_hand_light)
                    bt.setTextColor(ContextCompat.getColor(ctx, R.color.text_color_night_edit))
                    devider.setBackgroundColor(ContextCompat.getColor(ctx, R.color.color_divider_lite))
                }

                // These padding values are pixels, matching the app overlay.
                tv.setPadding(30, 25, 15, 25)

                val close = v.findViewById<TextView>(R.id.app_block_button_close)!!
                close.isClickable = true
                // CloseClickListener receives the holder and the view so it can act on this
                // overlay.
                close.setOnClickListener(CloseClickListener(holder, v))
            }
        }
    }
}
