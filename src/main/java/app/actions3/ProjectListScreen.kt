/*
 * Shows the project list card in a dialog that closes by clearing the shared urlDialog flag. It
 * derives from the note state the list state and the empty-flag state that the card reads.
 */
package app.actions3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteState
import app.icons.LocalThemeColors as LocalAppColors

@Composable
fun ProjectListScreen(
    urlDialog: MutableState<Boolean>,
    uiState: State<NoteState>,
    events: NoteEditorViewModel
) {

    val colors = LocalAppColors.current

    // The empty flag is rebuilt when the number of projects changes, the list when the list changes
    val emptyState = remember(uiState.value.projectList.size) {
        // Emptiness depends only on size, so keying on size alone is enough to keep this flag
        // correct.
        mutableStateOf(uiState.value.projectList.isEmpty())
    }
    val projectsState = remember(uiState.value.projectList) {
        mutableStateOf(uiState.value.projectList)
    }

    // Dismissal only sets urlDialog to false; the same flag is also handed down to every list
    // item.
    Dialog(onDismissRequest = { urlDialog.value = false }) {
        ProjectListColumn(colors, projectsState, uiState, events, urlDialog, emptyState)
    }
}
