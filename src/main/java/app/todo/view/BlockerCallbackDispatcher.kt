/*
 * Runs one of several callback bodies chosen by caseIndex, casting captured to what that body
 * needs and value to the argument the caller passes in. The branches cover layout measuring, text
 * and placement callbacks, a database delete, building a player view and a plan view-model path.
 * Only index 4 returns something other than Unit. A captured object that does not match the chosen
 * branch fails with ClassCastException at the first cast.
 */
package app.todo.view

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.sqlite.SQLiteConnection
import androidx.compose.runtime.MutableIntState as i0_2
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.layout.Placeable
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlansViewModel

/**
 * Both fields are fixed at construction, so an instance runs the same branch on every call; any
 * index other than 0 to 4, negative ones included, falls to the else branch.
 */
class BlockerCallbackDispatcher(val captured: Any, val caseIndex: Int) : Function1<Any, Any> {
    override fun invoke(value: Any): Any {
        when (caseIndex) {
            0 -> {
                val state = captured as i0_2
                val it = value as androidx.compose.ui.layout.LayoutCoordinates
                // The height sits in the low 32 bits of the packed size
                state.intValue = it.size.height
            }
            1 -> {
                val onValueChange = captured as Function1<Any?, Any?>
                val it = value as String
                // Only the text is carried over; selection and composition keep the TextFieldValue
                // defaults.
                onValueChange(TextFieldValue(it))
            }
            2 -> {
                val placeable = captured as Placeable
                // placeRelative mirrors x in right-to-left layouts, so (0, 0) puts the child at
                // the start corner.
                with(value as Placeable.PlacementScope) { placeable.placeRelative(0, 0) }
            }
            3 -> {
                val blockersID = captured as String
                val connection = value as SQLiteConnection
                val statement = connection.prepare("DELETE FROM blockerTableName WHERE blockProjectsID = ?")
                try {
                    // SQLite parameters are 1-based, so index 1 binds the single placeholder.
                    statement.bindText(1, blockersID)
                    statement.step()
                } finally {
                    // The finally closes the statement even when binding or stepping throws.
                    statement.close()
                }
            }
            4 -> {
                val exoPlayer = captured as ExoPlayer
                val ctx = value as Context
                // The configured view is returned to the caller; the controller is hidden and the
                // screen is kept awake while the view is shown.
                return PlayerView(ctx).apply {
                                        player = exoPlayer
                                        useController = false
                                        keepScreenOn = true
                                    }
            }
            else -> {
                val viewModel = captured as PlansViewModel
                val it = value as Throwable
                // Both intents carry false and are sent in this order, the signal flag first.
                viewModel.handleEvent(PlanIntent.IsSetupAlarmSignal(false))
                viewModel.handleEvent(PlanIntent.SetupAlarm(false))
            }
        }
        return Unit
    }
}
