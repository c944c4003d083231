/*
 * Draws a wrap-content overlay window from a Service through WindowManager, naming either a
 * blocked package or a captured website, and takes it down again. initWindowParams must run before
 * either show method, because both dereference windowManager with `!!` and pass layoutParams to
 * addView. The isShowing flag keeps a second overlay from stacking on the first. Both show methods
 * inflate the same layout, add it to the window, then fill in the text and apply light or dark
 * colours read from the theme_pref preferences.
 */
package app.blocker3

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.schedule.DaySchedule
import app.schedule.StoredSettings
import com.veldelix.focs.R

class OverlayWindow(
    val service: Service
) {
    /**
     * Stays null until initWindowParams runs, so calling a show or remove method earlier throws on
     * `!!`.
     */
    var windowManager: WindowManager? = null
    /**
     * Shared by every addView call: WRAP_CONTENT in both dimensions with a translucent pixel
     * format.
     */
    var layoutParams: WindowManager.LayoutParams? = null
    /**
     * Set when a show call starts and cleared by removeOverlay, hideAndGoHome or a failed addView. While it is true, further
     * show calls do nothing.
     */
    var isShowing = false
    /**
     * In this class it is only written by hideAndGoHome, which sets it to false.
     */
    var isActive = false


    /**
     * Fetches the system WindowManager from the service and builds the layout params that both
     * show methods reuse.
     */
    fun initWindowParams() {
        windowManager = service.getSystemService(Context.WINDOW_SERVICE) as WindowManager

        // From API 26, overlays must use TYPE_APPLICATION_OVERLAY; older releases fall back to
        // TYPE_PHONE.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else
            WindowManager.LayoutParams.TYPE_PHONE

        // FLAG_WATCH_OUTSIDE_TOUCH delivers ACTION_OUTSIDE for touches beyond the window, and
        // FLAG_LAYOUT_IN_SCREEN positions it against the whole screen.
        val flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN

        layoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            type,
            flags,
            PixelFormat.TRANSLUCENT
        )
    }

    /**
     * Shows the blocked-app overlay with packageName as its title, or does nothing if an overlay
     * is already showing.
     */
    fun showPackageOverlay(packageName: String) {

        if (!isShowing) {
            // The flag is set before any work, so a repeat call made while this overlay is up
            // returns without inflating anything.
            isShowing = true

            val context = service as Context
            // With a null root, the layout's root attributes are not applied; the window size
            // comes from layoutParams instead.
            val view: View = View.inflate(context, R.layout.activity_overlay_actions, null)

            @SuppressLint("ResourceType") val shakeAnimation: Animation = AnimationUtils.loadAnimation(
                context, R.anim.scale1 // "scale1" animasyon dosyası
            )
            val layout: LinearLayout = view.findViewById(R.id.blockOverlay)!!
            // The animation is attached before the view is in a window and plays once the view is
            // first drawn.
            layout.startAnimation(shakeAnimation)

            // A freshly inflated view with no root has neither a window token nor a parent, so
            // both checks pass here.
            if (view.windowToken == null) {
                if (view.parent == null) {
                    try {
                        // If addView throws, for example when the overlay permission is missing,
                        // isShowing is reset so a later call can retry, and the exception still
                        // reaches the caller.
                        windowManager!!.addView(view, layoutParams)
                    } catch (e: Exception) {
                        isShowing = false
                        throw e
                    }

                    val targetsView: TextView = view.findViewById(R.id.appName)!!
                    targetsView.text = packageName

                    val textView: TextView = view.findViewById(R.id.day_limited)!!
                    textView.text = context.getString(R.string.app_blocked)

                    val dismissBtn: TextView = view.findViewById(R.id.dismiss)!!

                    val menuExpand: ImageView = view.findViewById(R.id.menu_expand)!!

                    dismissBtn.text = context.getString(R.string.go_home)

                    // The theme comes from "is_dark" in theme_pref; when the key is absent it
                    // defaults to false, giving the light colours.
                    val settings = context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE)
                    val isDark = settings.getBoolean("is_dark", false)

                    val line: View = view.findViewById(R.id.line)!!

                    if (isDark) {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.white))
                        targetsView.setTextColor(ContextCompat.getColor(context, R.color.white))
                        textView.setBackgroundResource(R.drawable.background_popuplauncher_dark)
                        layout.setBackgroundResource(R.drawable.background_overlay_dark)
                        menuExpand.setImageResource(R.drawable.baseline_menu_open_white_24)
                        dismissBtn.setTextColor(ContextCompat.getColor(context, R.color.white))
                        line.setBackgroundColor(ContextCompat.getColor(context, R.color.dimColorDark))
                    } else {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.black))
                        targetsView.setTextColor(ContextCompat.getColor(context, R.color.black))
                        textView.setBackgroundResource(R.drawable.background_popuplauncher)
                        layout.setBackgroundResource(R.drawable.background_overlay)
                        menuExpand.setImageResource(R.drawable.baseline_menu_open_black_24)
                        dismissBtn.setTextColor(ContextCompat.getColor(context, R.color.black))
                        line.setBackgroundColor(ContextCompat.getColor(context, R.color.dimColor))
                    }

                    // These padding values are raw pixels, not dp, so the spacing varies with
                    // screen density.
                    textView.setPadding(30, 25, 15, 25)


                    val backDrop: TextView = view.findViewById(R.id.menuBackdrop)!!

                    backDrop.isClickable = true

                    // A tap on the backdrop is handed to SecondaryActionClickListener along with
                    // this overlay and the inflated view.
                    backDrop.setOnClickListener(SecondaryActionClickListener(this, view))
                }
            }
        }
    }

    /**
     * Shows the website overlay with the same layout and guard; alternate selects which schedule
     * message appears.
     */
    fun showCaptureOverlay(
        settings: StoredSettings,
        captureWebSite: String,
        schedule: DaySchedule,
        alternate: Boolean
    ) {

        if (!isShowing) {
            isShowing = true

            val context = service as Context
            val view: View = View.inflate(context, R.layout.activity_overlay_actions, null)

            @SuppressLint("ResourceType") val shakeAnimation: Animation =
                AnimationUtils.loadAnimation(
                    context, R.anim.scale1 // "scale1" animasyon dosyası
                )
            val layout: LinearLayout = view.findViewById(R.id.blockOverlay)!!
            layout.startAnimation(shakeAnimation)

            if (view.windowToken == null) {
                if (view.parent == null) {
                    try {
                        windowManager!!.addView(view, layoutParams)
                    } catch (e: Exception) {
                        isShowing = false
                        throw e
                    }

                    val targetsView: TextView = view.findViewById(R.id.appName)!!
                    targetsView.text = captureWebSite

                    val textView: TextView = view.findViewById(R.id.day_limited)!!
                    val dismissBtn: TextView = view.findViewById(R.id.dismiss)!!

                    val menuExpand: ImageView = view.findViewById(R.id.menu_expand)!!

                    // When alternate is true, the message is the daily-limit text with
                    // dayStartTime and dayEndTime; when false, it is the out-of-schedule text with
                    // dayStartTime and dayEndTimeTwo.
                    when {

                        alternate -> {
                            textView.text = context.getString(R.string.limit_reached_for_day, settings.title ,schedule.dayStartTime, schedule.dayEndTime)
                        }

                        !alternate -> {
                            textView.text = context.getString(R.string.out_of_schedule_warning, settings.title,schedule.dayStartTime,schedule.dayEndTimeTwo)
                        }

                        else -> {return}
                    }

                    // This local shadows the StoredSettings parameter, so from here on `settings`
                    // means the SharedPreferences.
                    val settings = context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE)
                    val isDark = settings.getBoolean("is_dark", false)

                    val line: View = view.findViewById(R.id.line)!!

                    if (isDark) {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.white))
                        targetsView.setTextColor(ContextCompat.getColor(context, R.color.white))
                        textView.setBackgroundResource(R.drawable.background_popuplauncher_dark)
                        layout.setBackgroundResource(R.drawable.background_overlay_dark)
                        menuExpand.setImageResource(R.drawable.baseline_menu_open_white_24)
                        dismissBtn.setTextColor(ContextCompat.getColor(context, R.color.white))
                        line.setBackgroundColor(ContextCompat.getColor(context, R.color.dimColorDark))
                    } else {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.black))
                        targetsView.setTextColor(ContextCompat.getColor(context, R.color.black))
                        textView.setBackgroundResource(R.drawable.background_popuplauncher)
                        layout.setBackgroundResource(R.drawable.background_overlay)
                        menuExpand.setImageResource(R.drawable.baseline_menu_open_black_24)
                        dismissBtn.setTextColor(ContextCompat.getColor(context, R.color.black))
                        line.setBackgroundColor(ContextCompat.getColor(context, R.color.dimColor))
                    }

                    textView.setPadding(30, 25, 15, 25)

                    val backDrop: TextView = view.findViewById(R.id.menuBackdrop)!!

                    backDrop.isClickable = true

                    // A backdrop tap runs HideClickListener, which calls removeOverlay with this
                    // view and clears isShowing.
                    backDrop.setOnClickListener(HideClickListener(this, view))

                }
            }
        }
    }

    /**
     * Clears isActive and isShowing, so the next show call can proceed.
     */
    fun hideAndGoHome(view: View?) {
        // Both flags are cleared before the try block, so a later show call can proceed even if
        // launching home or removing the view fails.
        isActive = false
        isShowing = false
        try {
            val startHome = Intent(Intent.ACTION_MAIN)
            startHome.addCategory(Intent.CATEGORY_HOME)
            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a Service
            // context rather than an Activity.
            startHome.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            service.startActivity(startHome)
            // A null view throws here; the exception is caught below, and the home screen has
            // already been requested.
            if (view!!.isAttachedToWindow) {
                view.invalidate()
                windowManager!!.removeView(view)
            }
        } catch (e: Exception) {
            // Errors are only printed to standard output and are not rethrown to the caller.
            println("Hata Overlay: " + e.localizedMessage)
        }
    }

    /**
     * Clears isShowing but leaves isActive unchanged; a null or detached view leaves the window
     * manager untouched.
     */
    fun removeOverlay(view: View?) {
        isShowing = false
        try {
            if (view!!.isAttachedToWindow) {
                view.invalidate()
                windowManager!!.removeView(view)
            }
        } catch (e: Exception) {
            println("Hata Overlay: " + e.localizedMessage)
        }
    }
}
