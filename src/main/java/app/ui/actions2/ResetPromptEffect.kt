package app.ui.actions2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.bottomsheet.AccessController
import app.insertplan.resetStateContinuation
import app.plans.viewmodel.PlansViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The reset ErrorHandlerAction launches on the AI plan sheet: it closes the sheet the way the manual
 * form's reset does (hide, keyboard, collapse, leave big-plan edit mode).
 */
class ResetPromptEffect(
    private val viewModel: PlansViewModel,
    private val keyboardController: SoftwareKeyboardController?,
    private val isVisible: MutableState<Boolean>,
    private val accessController: AccessController,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        resetStateContinuation(isVisible, keyboardController, accessController, viewModel)
}
