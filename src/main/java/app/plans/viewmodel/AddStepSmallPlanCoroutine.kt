/*
 * Upserts one step into the UI state's live step list, keyed by timeStamp, and publishes the
 * result as a new state copy.
 */
package app.plans.viewmodel

import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan

internal class AddStepSmallPlanCoroutine(
    private val viewModel: PlansViewModel,
    private val plan: StepSmallPlan
) {
    suspend operator fun invoke(){
        val stepSmallPlanList = viewModel.uiState.value.planSmallStepListLive.toMutableList()
        val index =
            stepSmallPlanList.indexOfFirst { it.timeStamp == plan.timeStamp }
        // No existing step shares the timestamp, so the step is appended; otherwise it replaces
        // the match in its position.
        if (index == -1) {
            stepSmallPlanList.add(plan)
        } else {
            stepSmallPlanList[index] = plan
        }
        viewModel.uiState.value =  viewModel.uiState.value.copy(planSmallStepListLive = stepSmallPlanList)
    }
}
