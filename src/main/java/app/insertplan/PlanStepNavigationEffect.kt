/*
 * Hides one of two bottom sheets when the dismiss button is visible: the plans sheet while a big
 * plan is being edited, otherwise the isExceptionDismiss sheet.
 */
package app.insertplan

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.plans.viewmodel.PlanState
import androidx.compose.material3.SheetState

suspend fun PlanStepNavigationEffect(
  dismissButtonVisible: MutableState<Boolean>,
  planState: State<PlanState>,
  isPlansBottomSheetVisible: SheetState,
  isExceptionDismiss: SheetState
) {
  if (dismissButtonVisible.value) {
    if (planState.value.editSignalBigPlan) {
      isPlansBottomSheetVisible.hide()
    } else {
      isExceptionDismiss.hide()
    }
  }
}
