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
 * Kinds 3 and 8 are the move dialog's to-dos and notes checkboxes (view model, state): each sends
 * the negation of its flag. Any other kind is the plans' insufficient F-coin dialog's market chip
 * (context, view model): opens the F-coin market, then closes the dialog.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(
    private val keyValue: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {
    override fun invoke() {
        when (keyValue) {
            3 -> (first as TodoListViewModel).onEvent(TodoViewAction.MoveTodosCheckBox(!(second as State<TodoState>).value.moveTodosCheckBox))
            8 -> (first as TodoListViewModel).onEvent(TodoViewAction.MoveNotesCheckBox(!(second as State<TodoState>).value.moveNotesCheckBox))
            else -> {
                val context = first as Context
                context.startActivity(Intent(context, FCoinMarketActivity::class.java))
                (second as PlansViewModel).handleEvent(PlanIntent.InsufficientFCoinDialogSignal(false))
            }
        }
    }
}
