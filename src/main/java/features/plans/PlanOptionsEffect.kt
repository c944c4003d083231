package features.plans

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlansViewModel
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The options tap of a plan (HomeActionHandler kind 0), as PlanItemOptionsBar's click does it: the
 * plan becomes the selected one before the options sheet starts to show.
 */
@OptIn(ExperimentalMaterial3Api::class)
class PlanOptionsEffect(
    private val viewModel: PlansViewModel,
    private val plan: Plan,
    private val sheetState: SheetState,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.handleEvent(PlanIntent.UpdatePlanSingle(plan))
        sheetState.show()
    }
}
