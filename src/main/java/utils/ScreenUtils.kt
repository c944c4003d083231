package utils

import android.content.Context

/** Screen sizes by class: 0 for a screen at least 400 dp wide, down to 3 below 320 dp. */
object ScreenUtils {
    fun screenSizeClass(context: Context): Int {
        val width = context.resources.configuration.screenWidthDp
        return when {
            width >= 400 -> 0
            width >= 360 -> 1
            width >= 320 -> 2
            else -> 3
        }
    }
}
