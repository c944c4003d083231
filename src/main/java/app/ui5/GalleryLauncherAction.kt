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

class GalleryLauncherAction(
    private val viewModel: TodoListViewModel,
    private val activity: Activity,
    private val uri: Uri,
    private val filesViewModel: FilesViewModel,
    private val projectId: String,
    private val uiState: State<TodoListUiState>,
    private val modalBottomSheetState: AccessController,
    private val openInsertData: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // The pager ID is the localized add_media_file string, resolved from the activity each
        // time invoke runs.
        val newPagerID = activity.getString(R.string.add_media_file)
        viewModel.onAction(TodoViewAction.ChangePagerIDAdd(newPagerID, true))

        val list = listOf(uri)
        val ev = AiChatEvent.GetImportFilesProject(
            activity,
            list,
            projectId,
            uiState.value.randomColor,
        )
        filesViewModel.onEvent(ev)
        modalBottomSheetState.setVisible(false)
        openInsertData.value = false
        viewModel.onAction(TodoViewAction.ChangeTodoCreationMethod(CreationMethod.SelectOptions))

    }
}
