package app.compat

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi

object WindowDecorCompat {
    /** The app draws its own light theme, so the system may not darken the decor view. */
    @RequiresApi(Build.VERSION_CODES.Q)
    @JvmStatic
    fun setupDecorView(decorView: View) {
        decorView.isForceDarkAllowed = false
    }
}
