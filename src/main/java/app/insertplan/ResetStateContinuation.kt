/*
 * Closes the editor: it clears the visibility flag, hides the soft keyboard when a controller
 * exists, collapses the access controller and leaves big-plan edit mode.
 */
package app.insertplan

import androidx.compose.runtime.MutableState
import app.bottomsheet.AccessController
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlansViewModel
import androidx.compose.ui.platform.SoftwareKeyboardController

suspend fun resetStateContinuation(
    isVisible: MutableState<Boolean>,
    actionCallback: SoftwareKeyboardController?,
    accessController: AccessController,
    viewModel: PlansViewModel
) {
    isVisible.value = false
    actionCallback?.hide()
    accessController.setExpanded(false)
    viewModel.handleEvent(PlanIntent.EditSignalBigPlan(false))
}
