package app.bottomsheet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Remembered state of a sheet or panel: whether it is shown and expanded. Compose reads these
 * values, so setting one recomposes what shows the sheet. Callers open and close a sheet under
 * either name, setVisible or setEnabled (the home's insert-project sheet), so both are one flag.
 */
class AccessController {
    private var shown by mutableStateOf(false)
    private var opened by mutableStateOf(false)
    private var closingBlocked by mutableStateOf(false)

    fun isVisible(): Boolean = shown

    fun isEnabled(): Boolean = shown

    fun isExpanded(): Boolean = opened

    fun setVisible(value: Boolean) {
        shown = value
    }

    fun setEnabled(value: Boolean) {
        shown = value
    }

    fun setExpanded(value: Boolean) {
        opened = value
    }

    /** A blocked sheet waits for an answer (such as discarding the typed input) before it closes. */
    fun isBlocked(): Boolean = closingBlocked

    fun setBlocked(value: Boolean) {
        closingBlocked = value
    }

    /** Closes the sheet once a rule has been picked from it. */
    fun resetRuleState() {
        shown = false
    }

    suspend fun show() {
        shown = true
    }

    suspend fun hide() {
        shown = false
    }
}
