/*
 * Imports a single Uri held in shared Compose state into the project, then closes the add-file
 * sheet and resets the creation method to SelectOptions. Because the class is a suspend function
 * of CoroutineScope, it can stand in for a coroutine block, and that form forwards straight to the
 * no-argument invoke. State values are read when it runs, not when it is built.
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
import kotlinx.coroutines.CoroutineScope

class VideoLauncherAction(
    private val viewModel: TodoListViewModel,
    private val activity: Activity,
    private val filesViewModel: FilesViewModel,
    private val projectId: String,
    private val uiState: State<TodoListUiState>,
    private val modalBottomSheetState: AccessController,
    private val openInsertData: MutableState<Boolean>,
    private val pickedUri: MutableState<Uri?>
) : suspend (CoroutineScope) -> Unit {
    /** The form the Java pick-result actions build, with the completion they pass as null. */
    constructor(
        viewModel: TodoListViewModel, activity: Activity, filesViewModel: FilesViewModel, projectId: String,
        uiState: State<TodoListUiState>, modalBottomSheetState: AccessController, openInsertData: MutableState<Boolean>,
        pickedUri: MutableState<Uri?>, @Suppress("UNUSED_PARAMETER") completion: Any?,
    ) : this(viewModel, activity, filesViewModel, projectId, uiState, modalBottomSheetState, openInsertData, pickedUri)

    /**
     * The passed scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    /** Imports the recorded file into the project and closes the sheet. */
    suspend operator fun invoke() {
        val newPagerID = activity.getString(R.string.add_media_file)
        viewModel.onAction(TodoViewAction.ChangePagerIDAdd(newPagerID, true))
        // pickedUri must be non-null here; otherwise this throws NullPointerException. The pager
        // change above has already been sent by then, but the import, the sheet hiding and the
        // state resets below it are skipped.
        val listUris = listOf(pickedUri.value!!)
        val ev = AiChatEvent.GetImportFilesProject(activity, listUris, projectId, uiState.value.randomColor)
        filesViewModel.onEvent(ev)
        modalBottomSheetState.setVisible(false)
        openInsertData.value = false
        // Leaving the SelectAddFileMethod step also removes the back handler that
        // SelectAddFileMethod registers only for that step.
        viewModel.onAction(TodoViewAction.ChangeTodoCreationMethod(CreationMethod.SelectOptions))
    }
}
