/*
 * Handles an activity result. An OK result carrying a URI starts a coroutine in the given scope,
 * and that coroutine builds a GalleryLauncherAction from the captured view model, activity, URI,
 * files view model, key, ui state, session and picker flag, then invokes it.
 */
package app.ui5

import app.bottomsheet.AccessController
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.chat.events.FilesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel

internal class PickResultCallback(
    val scope: CoroutineScope,
    val viewModel: TodoListViewModel,
    val activity: Activity,
    val navigator: FilesViewModel,
    val key: String,
    val state: State<TodoListUiState>,
    val session: AccessController,
    val pickerState: MutableState<Boolean>
) : (ActivityResult) -> Unit {
    override fun invoke(p1: ActivityResult) {
        // Cancelled or failed results end here without doing any work. So do OK results with no
        // intent or no data URI, and no state changes in either case.
        if (p1.resultCode == Activity.RESULT_OK) {
            p1.data?.data?.let { uri ->
                scope.launch {
                    GalleryLauncherAction(
                        viewModel,
                        activity,
                        uri,
                        navigator,
                        key,
                        state,
                        session,
                        pickerState
                    )()
                }
            }
        }
    }
}
