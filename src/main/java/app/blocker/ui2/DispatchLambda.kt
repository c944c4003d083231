package app.blocker.ui2

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.State
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlansViewModel
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import app.todo.viewmodel.TodoViewAction
import com.veldelix.focs.feature_focs.presentation.billing.fcoin_market.views.FCoinMarketActivity

/**
 * Kind 8 is the move dialog's notes checkbox (view model, state): sends the negation of
 * moveNotesCheckBox. Any other kind is the plans' insufficient F-coin dialog's market chip
 * (context, view model): opens the F-coin market, then closes the dialog.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    private val keyValue: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {
    override fun invoke() {
        if (keyValue == 8) {
            val uiState = second as State<TodoState>
            (first as TodoListViewModel).onEvent(TodoViewAction.MoveNotesCheckBox(!uiState.value.moveNotesCheckBox))
            return
        }
        val context = first as Context
        context.startActivity(Intent(context, FCoinMarketActivity::class.java))
        (second as PlansViewModel).handleEvent(PlanIntent.InsufficientFCoinDialogSignal(false))
    }
}
