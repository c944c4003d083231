/*
 * Runs only when editSignalBigPlan is set and a big plan is present; a null plan leaves the text
 * field and steps untouched.
 */
package app.insertplan

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel

// When editing an existing plan, preload its name and small steps
suspend fun LoadStepsEffect(
  planState: State<PlanState>,
  textFieldState: MutableState<TextFieldValue>,
  viewModel: PlansViewModel
) {
  if (planState.value.editSignalBigPlan) {
    val bigPlan: StepBigPlan? = planState.value.planBigStepSingle
    if (bigPlan != null) {
      // A TextFieldValue built from text alone puts the cursor at the start with no selection.
      textFieldState.value = TextFieldValue(bigPlan.stepBigName)
      // Sends one AddStepSmallPlan intent per step, in list order; an empty step list adds
      // nothing.
      bigPlan.stepssmall.forEach { step: StepSmallPlan ->
        viewModel.handleEvent(PlanIntent.AddStepSmallPlan(step))
      }
    }
  }
}
