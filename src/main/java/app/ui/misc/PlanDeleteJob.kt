package app.ui.misc

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine block of the plan editor's delete confirmation: runs planDeleteEffect. */
class PlanDeleteEffect(
    private val uiState: State<*>,
    private val context: Context,
    private val viewModel: PlansViewModel,
    private val doneFlag: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        scope.planDeleteEffect(uiState as State<PlanState>, context, viewModel, doneFlag as MutableState<Boolean>)
    }
}
