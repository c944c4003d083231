/*
 * In small-plan edit mode, copies the loaded step's name into the text field and sends its date
 * and time to the view model; a null step yields empty strings for all three.
 */
package app.insertplan

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel

suspend fun loadSmallPlanDraftContinuation(
    state: State<PlanState>,
    nameState: MutableState<TextFieldValue>,
    viewModel: PlansViewModel
) {
    // Outside edit mode nothing changes.
    if (state.value.editSignalSmallPlan) {
        val draft = state.value.planSmallStepSingle
        nameState.value = TextFieldValue(text = draft?.stepSmallName ?: "")
        viewModel.handleEvent(PlanIntent.UpdateDate(draft?.dateValue ?: ""))
        viewModel.handleEvent(PlanIntent.UpdateTime(draft?.timeValue ?: ""))
    }
}
