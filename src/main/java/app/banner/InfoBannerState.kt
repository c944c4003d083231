package app.banner

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Whether an info banner shows; its close icon calls [dismiss], which hides it. */
class InfoBannerState(visible: Boolean = true) {
    var visible by mutableStateOf(visible)
        private set

    fun dismiss() {
        visible = false
    }
}
