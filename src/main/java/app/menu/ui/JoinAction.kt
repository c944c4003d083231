package app.menu.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.bottomsheet.AccessController as PlanEditorData
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.projects.importing.UiEvent
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import app.ui5.OpenPlanEditorEffect
import com.veldelix.focs.feature_focs.presentation.main.join.views.activity.JoinActivity
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class JoinAction : () -> Unit {
    /**
     * kind 1 comes only from the first constructor and 0 only from the second; invoke treats any
     * value other than 0 as the plan-editor case.
     */
    @JvmField val kind: Int
    @JvmField val scope: CoroutineScope
    @JvmField val primary: Any?
    @JvmField val state: MutableState<Any?>
    @JvmField val flag: Any?
    @JvmField val target: Any?
    @JvmField val extra: Any?

    constructor(
        scope: CoroutineScope,
        planData: PlanEditorData,
        state: MutableState<Any?>,
        todoListViewModel: TodoListViewModel,
        activity: Activity,
        openDialog: State<Any?>,
    ) {
        kind = 1
        this.scope = scope
        primary = planData
        this.state = state
        flag = todoListViewModel
        target = activity
        extra = openDialog
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val context = primary as Context
                val subscriptionFlag = flag as Pair<*, *>
                val viewModel = target as ProjectListViewModel
                val navigator = extra as SheetState
                val userState: State<Any?> = state
                // verificationCompleted is checked first; the user and subscription checks below
                // apply only once it is true.
                val verified = (userState.value as ProjectState).verificationCompleted
                if (verified) {
                    if ((userState.value as ProjectState).user != null) {
                        val user = (userState.value as ProjectState).user
                        if (user != null) {
                            // For a verified user, a task is launched only when the
                            // user has zenithSubscription or lifetime and hanging is exactly
                            // false. If hanging is true, HangingSignal is sent. Anything else,
                            // including a null hanging, sends SubscriptionIntent.
                            if ((!user.zenithSubscription && !user.lifetime) || user.hanging != false) {
                                if (user.hanging == true) {
                                    viewModel.onEvent(UiEvent.HangingSignal(true))
                                } else {
                                    viewModel.onEvent(
                                        UiEvent.SubscriptionIntent(
                                            true,
                                            false
                                        )
                                    )
                                }
                            } else {
                                scope.launch { EncryptedOptionsAction(navigator, viewModel)() }
                            }
                        }
                    } else {
                        // A verified state with no user opens JoinActivity with view set to signUp
                        // and back set to false, started from the captured context.
                        val intent =
                            Intent(context, JoinActivity::class.java).putExtra(
                                "view",
                                "signUp"
                            )
                        intent.putExtra("back", false)
                        context.startActivity(intent)
                    }
                } else if (subscriptionFlag.first as Boolean) {
                    scope.launch { EncryptedOptionsSecondaryAction(navigator, viewModel)() }
                } else {
                    viewModel.onEvent(
                        UiEvent.SubscriptionIntent(
                            true,
                            false
                        )
                    )
                }
            }

            else -> {
                val planData = primary as PlanEditorData
                val todoListViewModel = flag as TodoListViewModel
                val activity = target as Activity
                val openDialog = extra as State<Any?>
                // All captured values go to OpenPlanEditorEffect, and nothing else runs here
                // beyond launching it.
                val block = OpenPlanEditorEffect(planData, state as MutableState<Boolean>, todoListViewModel, activity, openDialog as State<TodoState>)
                scope.launch { block() }
            }
        }
    }

    /**
     * Builds the kind 0 handler; state must hold a ProjectState whenever the handler runs.
     */
    constructor(
        state: MutableState<Any?>,
        context: Context,
        subscriptionFlag: Pair<*, *>,
        scope: CoroutineScope,
        viewModel: ProjectListViewModel,
        navigator: SheetState,
    ) {
        kind = 0
        this.state = state
        primary = context
        flag = subscriptionFlag
        this.scope = scope
        target = viewModel
        extra = navigator
    }
}
