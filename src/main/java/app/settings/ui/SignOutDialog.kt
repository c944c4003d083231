/*
 * Shows a confirmation dialog for signing out that sends SignOut to the view model on confirm and
 * hides itself on dismiss. Its effect closes the dialog once the state's user is null.
 */
package app.settings.ui

import com.veldelix.focs.R
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.settings2.SettingsState
import app.settings2.SettingsEvent
import app.settings2.SettingsViewModel
import app.dialog.ProjectDialog

@Composable
fun SignOutDialog(
    viewModel: SettingsViewModel,
    showDialog: MutableState<@JvmSuppressWildcards Boolean>,
    uiState: State<SettingsState>
) {
    val activity = (LocalContext.current as Activity)
    val common = stringResource(R.string.common_title)
    val confirm = stringResource(R.string.are_you_sure_sign_Out)
    val user = uiState.value.user

    // Keyed on user, the effect runs on first composition and again whenever user changes, so a
    // user that is already null hides the dialog at once.
    LaunchedEffect(user) {
        SignOutDialogEffect(showDialog, uiState).run()
    }

    val supportCancel = stringResource(R.string.support_cancel)
    val onconfirm = { viewModel.onEvent(SettingsEvent.SignOut) }

    ProjectDialog(
        title = common, message = confirm, onConfirm = onconfirm,
        onDismiss = { showDialog.value = false }, confirmText = supportCancel
    )
}
