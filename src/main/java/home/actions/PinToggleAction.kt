/*
 * Flips the pin flag on the plan object held in the shared state, changing it in place. It then
 * passes that same object to the view model to be saved and suspends while the sheet hides.
 */
package home.actions

import androidx.compose.material3.SheetState as X0_2
import androidx.compose.runtime.MutableState
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Flips the pin flag of the selected plan, saves it and hides the sheet.
 */
internal class PinToggleAction(
  private val plansState: MutableState<PlanState>,
  private val plansViewModel: PlansViewModel,
  private val modalSheetState: X0_2,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Throws if no plan is selected.
    val plan = plansState.value.planSingle!!
    plansState.value.planSingle!!.pin = !plan.pin
    plansViewModel.handleEvent(PlanIntent.UpdatePlanSingleDB(plansState.value.planSingle!!))
    modalSheetState.hide()
  }
}
