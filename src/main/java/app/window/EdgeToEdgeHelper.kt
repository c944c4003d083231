package app.window

import android.view.Window
import androidx.core.view.WindowCompat

/** Lets an activity draw under the system bars, as the other activities do before setContent. */
object EdgeToEdgeHelper {
    fun enable(window: Window, decorFitsSystemWindows: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows)
    }
}
