/*
 * Saves a small step from the name field and the current date and time, and does nothing when the
 * name is empty. Editing overwrites the loaded step in place, resubmits it and leaves edit mode;
 * otherwise a new step is added, and after a short wait the list jumps to its last item.
 */
package app.insertplan

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan
import kotlinx.coroutines.delay
import kotlin.random.Random

suspend fun saveSmallPlanContinuation(
    nameState: MutableState<TextFieldValue>,
    state: State<PlanState>,
    viewModel: PlansViewModel,
    listState: LazyListState
) {
    if (nameState.value.text.length <= 0) return
    val isEditMode = state.value.editSignalSmallPlan
    // Edit mode with no loaded step returns without saving.
    val step = if (isEditMode) state.value.planSmallStepSingle ?: return else null

    if (isEditMode && step != null) {
        // 编辑模式：更新现有小步骤
        step.stepSmallName = nameState.value.text
        step.dateValue = state.value.date
        step.timeValue = state.value.time
        step.isCompleted = false
        // The reminder turns on when either the date or the time is set.
        step.reminderStatus = state.value.date.isNotEmpty() || state.value.time.isNotEmpty()

        viewModel.handleEvent(PlanIntent.AddStepSmallPlan(step))
        viewModel.handleEvent(PlanIntent.EditSignalSmallPlan(false))
    } else {
        // 新建模式：创建新的小步骤
        val randomId = Random.nextLong()
        val newStep = StepSmallPlan(
            stepSmallName = nameState.value.text,
            timeValue = state.value.time,
            dateValue = state.value.date,
            isCompleted = false,
            reminderStatus = state.value.date.isNotEmpty() || state.value.time.isNotEmpty(),
            alarmID = randomId.toInt(),
            timeStamp = randomId
        )
        viewModel.handleEvent(PlanIntent.AddStepSmallPlan(newStep))
        delay(50)
        // 滚动到底部
        listState.scrollToItem(state.value.planSmallStepListLive.size - 1)
    }
}
