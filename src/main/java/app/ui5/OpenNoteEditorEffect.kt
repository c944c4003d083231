/*
 * Closes the insert sheets, waits 100 ms, dispatches the hidden-sheet action, then starts the note
 * editor activity with the current project and its encrypted flag. It finishes by dispatching a
 * pager change labelled with the new-files string. It runs as a suspend operator, so callers must
 * invoke it from a coroutine.
 */
package app.ui5

import com.veldelix.focs.R
import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.bottomsheet.ModalBottomSheetState
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import app.todo.viewmodel.TodoViewAction
import com.veldelix.focs.feature_focs.presentation.features.home_features.notes.views.EditNoteActivity
import kotlinx.coroutines.delay

class OpenNoteEditorEffect(
    private val moreBottomSheetState: ModalBottomSheetState,
    private val openInsertDataBottomSheet: MutableState<Boolean>,
    private val todoListViewModel: TodoListViewModel,
    private val activity: Activity,
    private val todoListState: State<TodoState>,
) {
    suspend operator fun invoke() {
        moreBottomSheetState.setVisible(false)
        openInsertDataBottomSheet.value = false
        // Cancellation during this wait leaves the sheets closed without starting the editor.
        delay(100)
        todoListViewModel.dispatch(
                            TodoViewAction.SetInsertSheetVisible(
                                false
                            )
                        )

                        val intent = Intent(
                            activity,
                            EditNoteActivity::class.java
                        )
                        intent.putExtra("direction", "projectsInput")

                        val encrypted = todoListState.value.projectSingle.encrypted
                        intent.putExtra(
                            "encrypted",
                            encrypted
                        )
                        // projectSingle is read after the delay, so edits to the state during the
                        // wait are what the editor receives.
                        intent.putExtra("project", todoListState.value.projectSingle)
                        activity.startActivity(intent)
        // The label comes from the new_files resource, not a notes string, and it is dispatched
        // right after the launch is queued.
        todoListViewModel.dispatch(TodoViewAction.ChangePagerIDAdd(activity.getString(R.string.new_files), true))
    }

}
