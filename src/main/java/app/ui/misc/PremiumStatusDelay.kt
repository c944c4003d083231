package app.ui.misc

import app.plans.viewmodel.PlanIntent as EditPlanEvent
import editplan.EditPlanViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Waits one second and, if the scope is still active, sends the save event to the ViewModel. */
suspend fun CoroutineScope.premiumStatusDelay(
    viewModel: EditPlanViewModel
) {
    // Cancelling the caller's job during this delay skips the save, which gives the debounce.
    delay(1000)
    if (isActive) viewModel.onEvent(EditPlanEvent.SaveChanges(true))
}
