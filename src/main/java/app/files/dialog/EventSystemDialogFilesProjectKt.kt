/*
 * Shows the delete confirmation dialog for files picked in the event system and keeps its message
 * in step with that state. One effect builds a short label for a single selected file. A second
 * effect uses that label, the selection count or the progress flag to choose the message text.
 * While a task is in progress the dialog swaps the text for a progress bar fed by the current and
 * maximum task sizes.
 */
package app.files.dialog

import com.veldelix.focs.R
import app.todo.ui2.TodoActionLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.veldelix.focs.feature_focs.domain.model.files.Files
import app.dialog.ProjectDialog
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import app.chat.events.FilesState
import app.resources.getStringResource
import app.ui.items.ActionTask

@Composable
fun EventSystemDialogFilesProject(
    uiStateFiles: State<FilesState>,
    uiEventSystemState: State<EventSystemState>,
    viewModel: EventSystemViewModel,
) {

    // Only the effects below read or write this label, so changing it does not recompose the
    // dialog.
    val fileName: MutableState<String> = remember { mutableStateOf("") }

    val context = LocalContext.current

    val confirmLabel = getStringResource(R.string.delete)

    val dismissLabel = getStringResource(R.string.cancel)

    // Keyed on a boolean, so this restarts only when the selection moves to or from exactly one
    // item, not on every change to the selected ids.
    LaunchedEffect(
        uiEventSystemState.value.selectedIds.size == 1
    ) {
        if (
            uiEventSystemState.value.selectedIds.size == 1
        ) {

            if (uiEventSystemState.value.action == "DELETE_FILES") {

                // Looks up the file whose id, as a string, equals the one selected id. Example: a
                // 30-character name keeps characters 0 to 24, and a 25-character name is cut to
                // the same 25, so it stays whole.
                if (uiStateFiles.value.filesList.isNotEmpty()) {

                    // Falls back to the URI when the file has no name; long names are cut to 25 characters.
                    fileName.value = uiStateFiles.value.filesList.filter { files: Files ->
                        files.id.toString() == uiEventSystemState.value.selectedIds[0]
                    }[0].filesName.ifEmpty {
                        uiStateFiles.value.filesList.filter { files: Files ->
                            files.id.toString() == uiEventSystemState.value.selectedIds[0]
                        }[0].filesURI
                    }.let { if (it.length >= 25) it.subSequence(0..24).toString() else it }

                }

            }
        }
    }

    val dialogMessage = remember {
        mutableStateOf("")
    }

    // Restarts on any new event-system state and reads the file label at that moment, so the
    // message refreshes only when this state changes.
    LaunchedEffect(uiEventSystemState.value) {
        with(context) {
            // Progress takes priority over the selection count; with one or no ids selected, the
            // single-file message is used with the label from the effect above.
            dialogMessage.value =
                if (uiEventSystemState.value.isInProgress) {
                    getString(R.string.this_media_file_selected_remove_confirm)
                } else if (uiEventSystemState.value.selectedIds.size > 1) {
                    getString(
                        R.string.selected_items_will_be_deleted_confirm,
                        uiEventSystemState.value.selectedIds.size
                    )
                } else {
                    getString(R.string.item_will_be_deleted_confirm, fileName.value)
                }
        }
    }

    // While in progress, the text message is hidden and the progress bar shows current against
    // maximum task size.
    ProjectDialog(
        confirmButtonLabel = confirmLabel,
        dismissButtonLabel = dismissLabel,
        message = dialogMessage.value,
        isDialogEnableDisableChooser = uiEventSystemState.value.isInProgress,
        isTextMessage = !uiEventSystemState.value.isInProgress,
        showProgress = uiEventSystemState.value.isInProgress,
        valueTextFileProgress = uiEventSystemState.value.maxTaskSize,
        valueCurrentProgress = uiEventSystemState.value.currentTaskSize,
        onConfirmAction = remember(viewModel, uiStateFiles, uiEventSystemState) {
            // Rebuilt only when the view model or either state holder changes, not on every
            // recomposition.
            TodoActionLambda(
                viewModel,
                uiStateFiles,
                uiEventSystemState
            )
        },
        onDismissAction = remember(viewModel) { ActionTask(viewModel, 1) },
    )

}
