package app.selravio.dialog

import android.content.ActivityNotFoundException
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.icons.ThemeColors
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.ui.components.AppText
import dimens.scaledPadding
import androidx.compose.ui.unit.dp

/**
 * The file box's tap: opens the document picker for a .fcs file, or the phone's file picker where
 * no document picker is installed. Nothing opens while an import runs.
 */
fun openImageSource(
    projectState: MutableState<ProjectState>,
    contractLauncher: ActivityResultLauncher<Unit>,
    imageLauncher: ActivityResultLauncher<String>
) {
    if (projectState.value.pendingImport) return
    try {
        contractLauncher.launch(Unit)
    } catch (e: ActivityNotFoundException) {
        imageLauncher.launch("*/*")
    }
}

/** The shared-file dialog's body: the file's name ([title]), then its price and owner ([owned]: the user's own file). */
@Composable
fun ShareDialogContent(
    title: String,
    projectState: MutableState<ProjectState>,
    colors: ThemeColors,
    viewModel: ProjectListViewModel,
    owned: Boolean
) {
    Column {
        AppText(
            modifier = Modifier.scaledPadding(start = 20.dp, top = 10.dp, end = 10.dp),
            text = title,
            fontSize = 16,
            color = colors.content(),
            textAlign = TextAlign.Start
        )
        BalanceAndNotice(colors, viewModel, projectState, owned)
    }
}

/** No file chosen yet: the file box, then the buttons that pick a file from Focs or from the phone. */
@Composable
fun BalanceAndNotice(
    colorScheme: ThemeColors,
    viewModel: ProjectListViewModel,
    projectState: MutableState<ProjectState>
) {
    Column {
        BalanceAndNotice(colorScheme, viewModel, projectState, false)
        ActionButtons(colorScheme, viewModel, projectState)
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
