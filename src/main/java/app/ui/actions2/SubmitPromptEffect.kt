package app.ui.actions2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import app.bottomsheet.AccessController
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import com.veldelix.focs.R
import kotlinx.coroutines.CoroutineScope

/**
 * The send tap of the AI plan sheet (LaunchScopeAction): the keyboard goes down and the typed
 * prompt goes to the view model, which creates the plan list from it. A blank prompt only shows
 * a toast; while a request runs a second tap sends nothing. The sheet stays open ([isVisible],
 * [sheet] and [scope] are left as they are) to show the request's progress.
 */
class SubmitPromptEffect(
    private val prompt: MutableState<*>,
    private val viewModel: PlansViewModel,
    @Suppress("unused") private val scope: CoroutineScope,
    private val state: State<*>,
    @Suppress("unused") private val isVisible: MutableState<*>,
    private val keyboardController: SoftwareKeyboardController?,
    @Suppress("unused") private val sheet: AccessController,
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launchScope: CoroutineScope) {
        keyboardController?.hide()
        val text = when (val value = prompt.value) {
            is TextFieldValue -> value.text
            else -> value?.toString() ?: ""
        }.trim()
        if (text.isEmpty()) {
            Toast.makeText(context, context.getString(R.string.enter_text), Toast.LENGTH_LONG).show()
            return
        }
        if ((state.value as PlanState).createAILoading) return
        viewModel.handleEvent(PlanIntent.CreateRemotePlanList(text))
    }
}
