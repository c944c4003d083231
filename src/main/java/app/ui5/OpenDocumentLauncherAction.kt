/*
 * Imports every Uri in a list through one GetImportFilesProject event, then hides the sheet,
 * clears openInsertData and sets the creation method back to SelectOptions. The list is passed on
 * unchanged. An empty list still sends the event and still closes the sheet.
 */
package app.ui5

import com.veldelix.focs.R
import android.app.Activity
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.bottomsheet.AccessController
import app.chat.events.AiChatEvent
import app.chat.events.FilesViewModel
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction

class OpenDocumentLauncherAction(
    private val viewModel: TodoListViewModel,
    private val activity: Activity,
    private val filesViewModel: FilesViewModel,
    private val uris: List<Uri>,
    private val projectId: String,
    private val uiState: State<TodoListUiState>,
    private val modalBottomSheetState: AccessController,
    private val openInsertData: MutableState<Boolean>,
) {

    suspend operator fun invoke() {

        val newPagerID = activity.getString(R.string.add_media_file)
        viewModel.onAction(TodoViewAction.ChangePagerIDAdd(newPagerID, true))

        // All the Uris travel in the same event, so they share the one colour read from uiState at
        // the moment invoke runs.
        val ev = AiChatEvent.GetImportFilesProject(
            activity,
            uris,
            projectId,
            uiState.value.randomColor,
        )
        filesViewModel.onEvent(ev)
        modalBottomSheetState.setVisible(false)
        openInsertData.value = false
        viewModel.onAction(TodoViewAction.ChangeTodoCreationMethod(CreationMethod.SelectOptions))
    }

}
