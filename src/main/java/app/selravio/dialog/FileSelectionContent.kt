/*
 * Chooses the dialog body: the balance notice when no file Uri is given and no import is pending,
 * otherwise the share dialog.
 */
package app.selravio.dialog

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.icons.ThemeColors

@Composable
fun FileSelectionContent(
  fileUri: Uri,
  projectState: MutableState<ProjectState>,
  colorScheme: ThemeColors,
  viewModel: ProjectListViewModel,
  forceSignUp: Boolean,
) {
  // Uri.EMPTY marks the no-file case; a pending import still leads to ShareDialog.
  if (fileUri == Uri.EMPTY && !projectState.value.pendingImport) {
    BalanceAndNotice(
      colorScheme = colorScheme,
      viewModel = viewModel,
      projectState = projectState
    )
    return
  }
  ShareDialog(
    projectState = projectState,
    colorScheme = colorScheme,
    forceSignUp = forceSignUp,
    viewModel = viewModel,
  )
}
