package app.bottomsheet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Remembered state of a sheet or panel: whether it is shown, enabled and expanded. Compose reads
 * these values, so setting one recomposes what shows the sheet.
 */
class AccessController {
    private var visible by mutableStateOf(false)
    private var enabled by mutableStateOf(false)
    private var expanded by mutableStateOf(false)

    fun isVisible(): Boolean = visible

    fun isEnabled(): Boolean = enabled

    fun isExpanded(): Boolean = expanded

    fun setVisible(value: Boolean) {
        visible = value
    }

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun setExpanded(value: Boolean) {
        expanded = value
    }

    suspend fun show() {
        visible = true
    }

    suspend fun hide() {
        visible = false
    }
}
