/*
 * Applies a tap on a project's tick icon to the plan being edited by dispatching intents to the
 * view model, pausing between them. The plan object read from state is changed in place before
 * being sent back. When no plan is present, neither branch touches a plan, and no update or signal
 * intent is sent for it.
 */
package app.project.ui

import app.plans.viewmodel.PlansViewModel
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlanState
import com.veldelix.focs.feature_focs.domain.model.project.Project
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

// Removes the project from the edited plan when it is already selected, otherwise assigns it.
internal suspend fun planItemSyncCoroutine(
    selectedProjectId: MutableState<Int?>,
    project: Project,
    uiState: State<PlanState>,
    plansViewModel: PlansViewModel,
    flag: MutableState<Boolean>
) {
    if (selectedProjectId.value == project.id) {
        plansViewModel.handleEvent(PlanIntent.UpdateSingleProject(null))
        uiState.value.planSingle?.let { plan ->
            plan.projectID = ""
            plan.projectName = ""
            plan.colorRandom = null
            plansViewModel.handleEvent(PlanIntent.UpdatePlanSingle(plan))
            delay(200L)
            plansViewModel.handleEvent(PlanIntent.UpdateSignal(true))
        }
        // The early return skips the final UpdateSingleProject and the flag reset, so on
        // deselection the flag keeps its value.
        return
    } else {
        uiState.value.planSingle?.let { plan ->
            plan.projectID = project.id.toString()
            // Both fields must be non-null on the project; otherwise this throws after projectID
            // has already been set on the plan.
            plan.projectName = project.projectName!!
            plan.colorRandom = project.colorRandom!!
            plansViewModel.handleEvent(PlanIntent.UpdatePlanSingle(plan))
            delay(200L)
            plansViewModel.handleEvent(PlanIntent.UpdateSignal(true))
        }
    }
    plansViewModel.handleEvent(PlanIntent.UpdateSingleProject(project))
    delay(400L)
    flag.value = false
}
