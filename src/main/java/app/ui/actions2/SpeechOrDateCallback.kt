package app.ui.actions2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlansViewModel
import app.scheduler.restoreFocus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The date picker's answer for the insert-plan form: the picked day goes to the plans state as
 * yyyy-MM-dd (the form the picker reads back), the picker closes and the step field takes focus again.
 */
class SpeechOrDateCallback(
    private val viewModel: PlansViewModel,
    private val showDatePicker: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val requester: FocusRequester
) : (Long) -> Unit {

    override fun invoke(millis: Long) {
        viewModel.onEvent(PlanIntent.UpdateDate(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(millis))))
        showDatePicker.value = false
        scope.launch { restoreFocus(requester) }
    }
}
