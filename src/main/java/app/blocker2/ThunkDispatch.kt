/*
 * Runs one of several fixed actions, picked by kind, against a single payload, acting as a
 * no-argument function that returns Any?. Each branch casts payload to the type its action needs,
 * so a mismatched kind and payload throws ClassCastException only when invoked. Branches either
 * return a value (a database handle, a DAO, a number, a list) or send view-model events and return
 * Unit.
 */
package app.blocker2

import androidx.compose.runtime.mutableStateOf
import app.billing.FCoinMarketEvent
import app.billing.FCoinMarketViewModel
import app.data.items.NBlockerDaoImpl
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlansViewModel
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import app.ui5.CreationMethod
import com.veldelix.focs.feature_focs.data.local.notification_blockers.NBlockersDatabase_Impl
import focs.explorer.viewmodel.FocsExplorerState
import focs.explorer.viewmodel.TodoDetailViewModel
import androidx.sqlite.SQLiteDriver

class ThunkDispatch(
    val payload: Any,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            // Kinds 0, 1, 2 and 9 were a library's callbacks merged here; the app never calls them.
            0, 1, 2, 9 -> throw IllegalArgumentException("No callback of kind $kind")

            // The ":memory:" name opens a SQLite database held only in memory, which is lost when
            // the connection closes.
            3 -> (payload as SQLiteDriver).open(":memory:")
            4 -> run {
                val vm = payload as FCoinMarketViewModel
                vm.handleEvent(FCoinMarketEvent.ChangeView("market"))
                vm.handleEvent(FCoinMarketEvent.PricingError())
            }

            5 -> run {
                val viewModel = payload as PlansViewModel
                viewModel.handleEvent(PlanIntent.InsufficientFCoinDialogSignal(false))
                viewModel.handleEvent(PlanIntent.FCoinMarketIntentClean)
                viewModel.handleEvent(PlanIntent.SubscriptionIntent())
            }

            6 -> run {
                val database = payload as NBlockersDatabase_Impl
                // Only touches the class; the value is not used.
                NBlockersDatabase_Impl.Companion
                NBlockerDaoImpl(database)
            }

            7 -> {
                val uiState = mutableStateOf((payload as TodoDetailViewModel).state)
                // The result is the spent count from the current state; for one model name it is
                // scaled to a tenth and truncated by toInt, e.g. 25 becomes 2, and every other
                // name returns it unchanged.
                when ((uiState.value as FocsExplorerState).selectAIModel) {
                    "gemini-2.5-flash-preview-05-20" -> (uiState.value as FocsExplorerState).fCoinSpent
                    "gemini-2.5-pro-preview-06-05" -> (uiState.value as FocsExplorerState).fCoinSpent
                    "gpt-4.1-mini" -> (((uiState.value as FocsExplorerState).fCoinSpent.toDouble() * 0.1).toInt())
                    else -> (uiState.value as FocsExplorerState).fCoinSpent
                }

            }

            // Returns the payload itself; the cast is unchecked, so element types are not verified
            // here.
            8 -> payload as List<Any?>
            10 -> (payload as TodoListViewModel).onEvent(TodoViewAction.ChangeTodoCreationMethod(
                CreationMethod.SelectOptions))
            else -> run {
                (payload as Function0<*>).invoke()
                Unit
            }
        }
    }
}
