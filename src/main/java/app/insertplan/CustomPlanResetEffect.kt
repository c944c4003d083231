/*
 * For a "custom" plan type with the reset or modify flag set, hides the plans sheet and clears the
 * modify flag.
 */
package app.insertplan

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.plans.viewmodel.PlanState
import androidx.compose.material3.SheetState
import app.bottomsheet.AccessController as StateHolder

suspend fun CustomPlanResetEffect(
  resetEffectCount: MutableState<Boolean>,
  planState: State<PlanState>,
  isPlansBottomSheetVisible: StateHolder,
  shoBottomSheet: SheetState,
  isModify: MutableState<Boolean>
) {
  if (planState.value.planTypeSingle == "custom" && (resetEffectCount.value || isModify.value)) {
    isPlansBottomSheetVisible.setVisible(false)
    // hide() suspends until the sheet finishes hiding, so isModify is cleared only afterwards.
    shoBottomSheet.hide()
    isModify.value = false
  }
}
