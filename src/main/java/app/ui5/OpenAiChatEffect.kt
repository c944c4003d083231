/*
 * Closes the insert sheets, opens the AI chat activity for the current project, then switches the
 * pager through the view model. As a suspend function of CoroutineScope it ignores the scope
 * argument and runs in the caller's coroutine. The order is: hide the more sheet, clear the insert
 * flag, wait, dispatch the hidden-sheet action, start the activity with the project extras, then
 * dispatch the pager change.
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
import com.veldelix.focs.feature_focs.presentation.features.home_features.ai.views.AIChatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The secondary constructor accepts and discards a completion argument, so both forms build the
 * same object.
 */
class OpenAiChatEffect(
    private val moreBottomSheetState: ModalBottomSheetState,
    private val openInsertDataBottomSheet: MutableState<Boolean>,
    private val todoListViewModel: TodoListViewModel,
    private val activity: Activity,
    private val todoListState: State<TodoState>,
) : suspend (CoroutineScope) -> Unit {
    /** The form LaunchSettingsAction builds, with the completion it passes as null. */
    constructor(
        moreBottomSheetState: ModalBottomSheetState, openInsertDataBottomSheet: MutableState<Boolean>,
        todoListViewModel: TodoListViewModel, activity: Activity, todoListState: State<TodoState>,
        @Suppress("UNUSED_PARAMETER") completion: Any?,
    ) : this(moreBottomSheetState, openInsertDataBottomSheet, todoListViewModel, activity, todoListState)

    /**
     * Forwards to the no-argument invoke, and the scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        moreBottomSheetState.setVisible(false)
        openInsertDataBottomSheet.value = false
        // Suspends for 100 ms between the local flag change and the view-model dispatch. If the
        // coroutine is cancelled here, both sheets stay closed but no activity starts and no pager
        // change is dispatched.
        delay(100)
        todoListViewModel.dispatch(
                            TodoViewAction.SetInsertSheetVisible(
                                false
                            )
                        )

                        val intent = Intent(
                            activity,
                            AIChatActivity::class.java
                        )
                        intent.putExtra("direction", "projectsInput")

                        // Both extras are read from projectSingle after the delay, so they reflect
                        // the state at launch time, not at construction.
                        val encrypted = todoListState.value.projectSingle.encrypted
                        intent.putExtra(
                            "encrypted",
                            encrypted
                        )
                        intent.putExtra("project", todoListState.value.projectSingle)
                        activity.startActivity(intent)

        // startActivity only queues the launch, so this dispatch runs before the new activity is
        // shown.
        todoListViewModel.dispatch(TodoViewAction.ChangePagerIDAdd(activity.getString(R.string.new_chat), true))
    }

}
