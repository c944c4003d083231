/*
 * Handles a tap on a step big plan card. It sends the plan to the view model, then an edit signal
 * set to true, then raises the openInsertPlan flag so observers of that state recompose.
 */
package app.plans.stepsmall

import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlansViewModel
import androidx.compose.runtime.MutableState
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan

suspend fun StepBigPlanCompletionEffect(
    viewModel: PlansViewModel,
    plan: StepBigPlan,
    openInsertPlan: MutableState<Boolean>
) {
    viewModel.handleEvent(PlanIntent.UpdateStepBigPlanSingle(plan))
    viewModel.handleEvent(PlanIntent.EditSignalBigPlan(true))
    openInsertPlan.value = true
}
