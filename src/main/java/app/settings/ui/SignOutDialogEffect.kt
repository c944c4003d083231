/*
 * Hides the sign-out dialog when the current settings state has no user; otherwise it leaves the
 * flag unchanged.
 */
package app.settings.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.settings2.SettingsState

class SignOutDialogEffect(
    private val showDialog: MutableState<@JvmSuppressWildcards Boolean>,
    private val uiState: State<SettingsState>
) {
    fun run() {
        if (uiState.value.user == null) {
            showDialog.value = false
        }
    }
}
