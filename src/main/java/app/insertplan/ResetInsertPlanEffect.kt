/*
 * Picks one of three branches: reset all plan-creation inputs, take the premium path, or mark the
 * insert screen visible; when checks them in order, so only the first match runs.
 */
package app.insertplan

import app.bottomsheet.AccessController
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import callback.ActionCallback
import app.ui.insert.PlanCreationMethod
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel

suspend fun ResetInsertPlanEffect(
  isInsertPlanVisible: MutableState<Boolean>,
  easierThanLastWeek: Boolean,
  planState: State<PlanState>,
  isAlarmIsShows: MutableState<Boolean>,
  isCausePlan: MutableState<Boolean>,
  isMenuExpanded: AccessController,
  dismissButtonVisible: MutableState<Boolean>,
  viewModel: PlansViewModel,
  selectedActivityName: MutableState<TextFieldValue>,
  selectedActivityIcon: MutableState<TextFieldValue>,
  navigateToPremium: ActionCallback?,
  isPremiumDialogVisible: MutableState<Boolean>,
) {
  when {
    // Resets only while the screen shows, succes is empty and the alarm and cause flags are off;
    // creation then returns to method selection.
    isInsertPlanVisible.value && !easierThanLastWeek && planState.value.succes.isEmpty() && !isAlarmIsShows.value && !isCausePlan.value -> {
      isMenuExpanded.isMenuExpand = false
      dismissButtonVisible.value = false

      viewModel.handleEvent(PlanIntent.UpdateMethod(false))
      viewModel.handleEvent(PlanIntent.UpdateDate(""))
      viewModel.handleEvent(PlanIntent.UpdateTime(""))
      selectedActivityName.value = TextFieldValue("")
      selectedActivityIcon.value = TextFieldValue("")
      viewModel.handleEvent(PlanIntent.RemoveAllStepSmallPlan)
      viewModel.handleEvent(
        PlanIntent.ChangePlanCreationMethod(
          PlanCreationMethod.SelectMethod
        )
      )
    }

    (dismissButtonVisible.value && planState.value.succes.isNotEmpty()) || isAlarmIsShows.value || isCausePlan.value -> {
      // Also reached through the alarm or cause flag alone; a null navigateToPremium skips
      // navigation, but both flags still change.
      navigateToPremium?.onAction()
      isMenuExpanded.isMenuExpand = true
      isPremiumDialogVisible.value = true
    }

    // Example: a non-empty succes with the dismiss button hidden and both flags off lands here.
    planState.value.succes.isNotEmpty() -> {
      isInsertPlanVisible.value = true
    }
  }
}
