/*
 * Stores a big plan named from the text field and holding the live small-step list, then raises
 * the alarm-setup and update signals. Edit mode changes the loaded plan in place and resubmits it
 * through the same add intent. New mode builds a plan from the state's date and time, timestamped
 * with System.currentTimeMillis, and also raises the scroll signal.
 */
package app.insertplan

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan

suspend fun savePlanContinuation(
    state: State<PlanState>,
    nameState: MutableState<TextFieldValue>,
    viewModel: PlansViewModel
) {
    if (state.value.editSignalBigPlan) {
        // 编辑模式：更新现有计划
        val draft = state.value.planBigStepSingle ?: return
        draft.apply {
            stepBigName = nameState.value.text
            stepssmall = state.value.planSmallStepListLive
        }
        viewModel.handleEvent(PlanIntent.AddStepBigPlan(draft))
        viewModel.handleEvent(PlanIntent.SetupAlarm(true))
        viewModel.handleEvent(PlanIntent.UpdateSignal(true))

    } else {
        // 新建模式
        viewModel.handleEvent(
            PlanIntent.AddStepBigPlan(
                StepBigPlan(
                    stepBigName = nameState.value.text,
                    timeValue = state.value.time,
                    dateValue = state.value.date,
                    done = false,
                    timeStamp = System.currentTimeMillis(),
                    stepssmall = state.value.planSmallStepListLive
                )
            )
        )
        viewModel.handleEvent(PlanIntent.SetupAlarm(true))
        viewModel.handleEvent(PlanIntent.UpdateSignal(true))
        viewModel.handleEvent(PlanIntent.ScrollSignal(true))
    }
}
