/*
 * Handles a list of picked Uris. When the list is non-empty, it launches a coroutine in the given
 * scope that builds an OpenDocumentLauncherAction from the Uris, the two view models, the
 * activity, the title and the sheet states, then runs that action.
 */
package app.ui5

import android.app.Activity
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.bottomsheet.ModalBottomSheetState
import app.chat.events.FilesViewModel
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UrisPickedHandler(
    private val coroutineScope: CoroutineScope,
    private val todoListViewModel: TodoListViewModel,
    private val activity: Activity,
    private val liveSourceViewModel: FilesViewModel,
    private val title: String?,
    private val todoListState: State<TodoState>,
    private val moreBottomSheetState: ModalBottomSheetState,
    private val openInsertDataBottomSheet: MutableState<Boolean>,
): (List<Uri>)->Unit {
    @Override
    override fun invoke(uris: List<Uri>) {
        // An empty list launches nothing, so neither the sheets nor the view models are touched.
        if (uris.isNotEmpty()) {
            coroutineScope.launch {
                // A null title becomes an empty string. The action is built and run inside the
                // coroutine, so it can suspend and is cancelled along with coroutineScope.
                OpenDocumentLauncherAction(
                    todoListViewModel,
                    activity,
                    liveSourceViewModel,
                    uris,
                    title.orEmpty(),
                    todoListState,
                    moreBottomSheetState,
                    openInsertDataBottomSheet,
                )()
            }
        }
            }

}
