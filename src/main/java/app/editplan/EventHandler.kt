/*
 * Packs several unrelated one-argument callbacks into one function object: the constructor's kind
 * picks a branch, and first and second are cast to whatever that branch needs before p1 is read.
 * Branches forward a value to a view model, run a DAO adapter against a SQLite connection, remove
 * a queued runnable, build a dispose result or react to a focus change.
 */
package app.editplan

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.sqlite.SQLiteConnection
import aichat.AIChatDaoImpl
import app.database.FilesDaoImpl
import app.effects.StateDisposeResult
import app.notes.db.NoteDaoImpl
import app.plan.dao.PlanDaoImpl
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlansViewModel
import focs.explorer.viewmodel.TodoDetailViewModel
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlinx.coroutines.android.HandlerContext

class EventHandler(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
    /**
     * The casts are not checked against kind, so pairing a kind with the wrong captured types
     * throws ClassCastException; any kind outside 0 to 6, negatives included, runs the focus
     * branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Reports the measured height converted to dp.
                (second as PlansViewModel).handleEvent(
                    PlanIntent.Dp(
                        with(first as Density) {
                            (p1 as IntSize).height.toDp()
                        }
                    )
                )
                return Unit
            }
            1 -> {
                val handler = (first as HandlerContext).handler
                val runnable = second as Runnable
                val exception = p1 as Throwable?
                handler.removeCallbacks(runnable)
                return Unit
            }
            2 -> {
                // Returns whatever id insertAndReturnId gives back; kind 6 does the same for a
                // Plan, while kinds 4 and 5 return Unit.
                return (first as AIChatDaoImpl).insertAdapter.insertAndReturnId(p1 as SQLiteConnection, second as AIChat)
            }
            3 -> {
                // p1 is ignored; the two captured values are only paired into the result.
                return StateDisposeResult(
                    first as MutableState<String?>,
                    second as TodoDetailViewModel,
                )
            }
            4 -> {
                (first as FilesDaoImpl).updateAdapter.handle(p1 as SQLiteConnection, second as Files)
                return Unit
            }
            5 -> {
                (first as NoteDaoImpl).insertAdapter.insert(p1 as SQLiteConnection, second as Note)
                return Unit
            }
            6 -> {
                return (first as PlanDaoImpl).insertAdapter.insertAndReturnId(p1 as SQLiteConnection, second as Plan)
            }
            else -> {
                val previous = first as MutableState<Any?>
                val value = second as MutableState<Any?>
                // Acts only when focus is gained; losing focus leaves the second state untouched.
                if ((p1 as FocusState).isFocused) {
                    value.value = previous
                }
                return Unit
            }
        }
    }

}
