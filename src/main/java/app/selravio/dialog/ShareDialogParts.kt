package app.selravio.dialog

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.blocker.timelimit.PermissionActions
import app.icons.ThemeColors
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.todo.view.TodoItemAction
import com.veldelix.focs.R
import dialogs.ActionDialog

/**
 * A file picked on the phone ([uri] null when the picker was left): read as a shared project
 * (GetImportFileInfo, through DispatchingLambda), which fills the dialog with it
 * or with the reason it cannot be imported.
 */
fun ProjectListViewModel.onImageResult(context: Context, uri: Uri?) = DispatchingLambda(0, this, context).invoke(uri)

/** A file picked in the app's file manager ([uri] null when it was left), read the same way. */
fun ProjectListViewModel.onContractResult(uri: Uri?) = DispatchingLambda(0, this, application).invoke(uri)

/** The Focs button: the app's file manager on the shared project (.fcs) files. */
fun ProjectListViewModel.onHomeClick(launcher: ActivityResultLauncher<String>) {
    TodoItemAction(4, this, launcher).invoke()
}

/** The phone button: the phone's document picker. */
fun ProjectListViewModel.onCallClick(launcher: ActivityResultLauncher<Array<String>>) {
    PermissionActions(1, this, launcher).invoke()
}

/**
 * The file box's tap: picks a file again the way the last one was picked (the app's file manager
 * or the phone's document picker), as the app's PlanActionCallback does.
 */
fun openImageSource(
    projectState: MutableState<ProjectState>,
    contractLauncher: ActivityResultLauncher<String>,
    imageLauncher: ActivityResultLauncher<Array<String>>
) = app.plan.reminder.PlanActionCallback(projectState, 1, contractLauncher, imageLauncher).invoke()

/** The shared-file dialog's body: the file's name ([title]), then its price and owner ([owned]: the user's own file). */
@Composable
fun ShareDialogContent(
    title: String,
    projectState: MutableState<ProjectState>,
    colors: ThemeColors,
    viewModel: ProjectListViewModel,
    owned: Boolean
) {
    // The file box below shows the file's name ([title]) itself.
    Column {
        BalanceAndNotice(colors, viewModel, projectState, owned)
    }
}

/**
 * No file chosen yet: a dialog with the file box (the file's name, or why it cannot be imported),
 * then the buttons that pick a file from Focs or from the phone; back or a tap outside drops the
 * import.
 */
@Composable
fun BalanceAndNotice(
    colorScheme: ThemeColors,
    viewModel: ProjectListViewModel,
    projectState: MutableState<ProjectState>
) {
    ActionDialog(
        confirmText = "", dismissText = "", onConfirm = {}, onDismiss = {}, onDismissRequest = { viewModel.onShareCancel() },
        showActions = false, showTitle = true, title = stringResource(R.string.import_data), centerTitle = true,
        titleFontSize = 20, titleColor = colorScheme.accent(), error = false, dismissible = true,
        loading = projectState.value.loading, subLoading = false, max = 0, min = 0, syncing = false,
    ) {
        Column {
            BalanceAndNotice(colorScheme, viewModel, projectState, false)
            ActionButtons(colorScheme, viewModel, projectState)
        }
    }
}

/**
 * The shared-file dialog in the theme's accent. A file that could not be read, or one made by a
 * newer version of the app, shows its title in the warning colour and cannot be imported.
 * [forceSignUp] does not reach the dialog: its Yes reads who pays from the shared-file list.
 */
@Composable
fun ShareDialog(
    projectState: MutableState<ProjectState>,
    colorScheme: ThemeColors,
    forceSignUp: Boolean,
    viewModel: ProjectListViewModel
) {
    ShareDialog(projectState, viewModel, colorScheme.accent(), projectState.value.importFileNewUpdateOld)
}
