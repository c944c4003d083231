/*
 * Bundles several click handlers into one function object: it stores a kind and three untyped
 * values, and invoke casts those values to what that kind needs and runs it. Kind 0 starts a
 * network-status coroutine, 1 opens a picker chosen by import method, 2 switches the chat model, 3
 * lowers a project's task count, 4 moves the join screen on, and any other kind marks a small plan
 * step as created. Callers must pass values of the types their kind casts to, or invoke throws
 * ClassCastException.
 */
package app.plan.reminder

import ai.chat.viewmodel.AiChatIntent
import ai.chat.viewmodel.AIChatsViewModel as AiChatsViewModel
import app.icons.IconResource
import app.join.AuthEvent
import app.join.JoinState
import app.join.JoinViewModel
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlansViewModel
import app.projects.importing.ProjectState as ProjectListUiState
import eventsystem.EventSystemState
import app.todo.view.ForwardingLambda
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlanActionCallback(
    val plan: Any?,
    val kind: Int,
    val state: Any?,
    val scanner: Any?
) : () -> Unit {

    /**
     * Takes kind first and state second, then passes them on in the primary order (plan, kind,
     * state, scanner), so both forms build the same object.
     */
    constructor(kind: Int, state: State<*>, plan: Any?, scanner: Any?) : this(plan, kind, state, scanner)

    override fun invoke() {
        when (kind) {
            0 -> {
                val coroutineScope = plan as CoroutineScope
                val uiState = state as State<*>
                val activity = scanner as Activity
                // Runs ApplyNetworkStatusCoroutine on the IO dispatcher; the completion handler
                // ForwardingLambda with kind 2 runs once the job ends, whether it finished, failed
                // or was cancelled.
                coroutineScope.launch(
                    Dispatchers.IO,
                    block = ApplyNetworkStatusCoroutine(activity, uiState)
                )
                    .invokeOnCompletion(ForwardingLambda(activity, 2)::invoke)
            }

            1 -> {
                val uiState = plan as MutableState<*>
                val appLauncher = state as ActivityResultLauncher<String>
                val deviceLauncher = scanner as ActivityResultLauncher<Array<String>>
                // Only the import methods "app" and "device" launch a picker; any other value
                // leaves the click with no effect.
                if ((uiState.value as ProjectListUiState).importMethod == "app") {
                    appLauncher.launch("fcs")
                } else if ((uiState.value as ProjectListUiState).importMethod == "device") {
                    deviceLauncher.launch(arrayOf("application/octet-stream"))
                }
            }

            2 -> {
                val aIChatsViewModel = plan as AiChatsViewModel
                val selectedAIModel = state as MutableState<String>
                val aiIconRes = scanner as MutableIntState
                // The name is stored before the event is built, so ChangeChatAIModel reads the new
                // name back from selectedAIModel.
                selectedAIModel.value = "Gemini 2.5 Flash"
                aiIconRes.intValue = IconResource.GeminiLogo.resId
                aIChatsViewModel.onEvent(
                    AiChatIntent.ChangeChatAIModel(
                        "gemini-2.5-flash-preview-05-20",
                        selectedAIModel.value
                    )
                )
            }

            3 -> {
                val todoUiState = state as State<*>
                val deletionState = plan as State<*>
                val todoViewModel = scanner as TodoListViewModel
                val project: Project = (todoUiState.value as TodoListUiState).project
                // Subtracts the size of the last deletion from the count; for example, 7 with a
                // last delete of 3 leaves 4. The project is changed in place and then read back
                // from state to send it.
                project.instantTaskNumber =
                    project.instantTaskNumber - (deletionState.value as EventSystemState).lastDeleteSize
                todoViewModel.onEvent(TodoViewAction.UpdateProject((todoUiState.value as TodoListUiState).project))
            }

            4 -> {
                val joinState = state as State<*>
                val loginTextField = plan as JoinViewModel
                val context = scanner as Context
                // Checked in this order: a finished secure action switches to the login view,
                // otherwise an available network starts the secure login action, otherwise only a
                // toast is shown.
                if ((joinState.value as JoinState).performSecureActionCompleted) {
                    loginTextField.handleEvent(AuthEvent.ChangeView("login"))
                } else if ((joinState.value as JoinState).networkStatus) {
                    loginTextField.handleEvent(AuthEvent.PerformSecureAction("login"))
                } else {
                    Toast.makeText(context, context.getString(2131886250), Toast.LENGTH_SHORT).show()
                }
            }

            else -> {
                val stepSmallPlan = plan as StepSmallPlan
                val stepBigPlan = state as StepBigPlan
                val plansViewModel = scanner as PlansViewModel
                // Marks the step created, puts it into a copy of the list at the index found by
                // equality, and gives the big plan the new list before sending AddStepBigPlan.
                stepSmallPlan.created = true
                val smallPlans: MutableList<StepSmallPlan> = stepBigPlan.stepssmall.toMutableList()
                smallPlans.set(smallPlans.indexOf(stepSmallPlan), stepSmallPlan)
                stepBigPlan.stepssmall = smallPlans
                plansViewModel.handleEvent(PlanIntent.AddStepBigPlan(stepBigPlan))
            }
        }
    }
}
