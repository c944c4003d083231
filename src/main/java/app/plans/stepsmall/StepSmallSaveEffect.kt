/*
 * Saves one small step by switching the edit signal off, waiting, sending the update, then
 * switching the signal back on.
 */
package app.plans.stepsmall

import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlansViewModel
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan
import kotlinx.coroutines.delay

class StepSmallSaveEffect(private val viewModel: PlansViewModel, private val stepSmall: StepSmallPlan) {
    suspend fun run() {
        viewModel.handleEvent(PlanIntent.EditSignalSmallPlan(false))
        // The 200 ms pause separates the signal going off from the update.
        delay(200)
        viewModel.handleEvent(PlanIntent.UpdateStepSmallPlanSingle(stepSmall))
        viewModel.handleEvent(PlanIntent.EditSignalSmallPlan(true))
    }
}
