package app.compose.screen

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlansViewModel
import app.scheduler.restoreFocus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The cancel button of the insert-plan form's time (or, with [date], date) picker: the value is
 * cleared, the picker closes and the step field takes focus again.
 */
class LaunchOnFlag @JvmOverloads constructor(
    private val viewModel: PlansViewModel,
    private val showPicker: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val requester: FocusRequester,
    private val date: Boolean = false
) : () -> Unit {

    override fun invoke() {
        viewModel.onEvent(if (date) PlanIntent.UpdateDate("") else PlanIntent.UpdateTime(""))
        showPicker.value = false
        scope.launch { restoreFocus(requester) }
    }
}
