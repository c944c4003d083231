/*
 * Single-argument callbacks selected by kind. Some update a blocker view model from a chosen day
 * list, others insert a record through a DAO's insert adapter, and the fallback tracks which state
 * holder has focus. Kinds 0 and 3 build an info text from the selected day names and send it
 * together with the day list, and kind 0 also switches the rules type to useRules. Kinds 1 and 2
 * take the database connection as their argument.
 */
package app.blocker.timelimit

import android.content.Context
import app.blocker.viewmodel2.BlockerAction
import app.blocker.viewmodel2.GBlockerViewModel
import app.data.items.NBlockerDaoImpl
import app.data.files.FileRecord
import androidx.sqlite.SQLiteConnection as SqlConnection
import ai.chat.stream.SavedNotificationDao
import model.notification.SaveNotificationModel
import app.blocker9.BlockerViewModel
import app.blocker9.BlockerAction as TaBlockerAction
import app.schedule.DaySchedule
import app.data.files.NotificationDay
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.veldelix.focs.R

/**
 * Callback bodies used by the rules screens, the DAO inserts and focus tracking, picked by [kind].
 */
class RuleActionHandler(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val context = arg1 as Context
                val blockerViewModel = arg2 as GBlockerViewModel
                val selectedDays = p1 as List<DaySchedule>
                // An empty selection changes nothing: no info text, rules type or day list event
                // is sent.
                if (selectedDays.isNotEmpty()) {
                    // Day names are joined with a comma and a space, so Monday and Friday become
                    // "Monday, Friday" inside the formatted string.
                    val dayString = selectedDays.joinToString(", ") { it.dayName }
                    val infoText = context.getString(R.string.use_rules_enabled_for, dayString)
                    blockerViewModel.handleEvent(
                        BlockerAction.ChangeRulesTitleInfo(infoText)
                    )
                    // Events are sent in a fixed order: title info first, then the rules type,
                    // then the day list.
                    blockerViewModel.handleEvent(BlockerAction.ChangeRulesType("useRules"))
                    blockerViewModel.handleEvent(BlockerAction.ChangeBDayList(selectedDays))
                }
                return Unit
            }

            1 -> {
                val dao = arg1 as NBlockerDaoImpl
                val trackData = arg2 as FileRecord
                val connection = p1 as SqlConnection
                // The insert uses the connection passed as p1 rather than opening one of its own.
                dao.__insertAdapterOfNBlockerModel.insert(connection, trackData)
                return Unit
            }

            2 -> {
                val dao = arg1 as SavedNotificationDao
                val modelSaveNotification = arg2 as SaveNotificationModel
                val connection = p1 as SqlConnection
                dao.__insertAdapter.insert(connection, modelSaveNotification)
                return Unit
            }

            3 -> {
                val context = arg1 as Context
                val blockerViewModel = arg2 as BlockerViewModel
                val selectedDays = p1 as List<NotificationDay>
                // Works like kind 0 but with the other blocker view model and string resource, and
                // it sends no rules type change.
                if (selectedDays.isNotEmpty()) {
                    val dayString = selectedDays.joinToString(", ") { it.dayName }
                    val infoText = context.getString(R.string.use_rules_enabled_for3, dayString)
                    blockerViewModel.onEvent(
                        TaBlockerAction.ChangeRulesTitleInfo(infoText)
                    )
                    blockerViewModel.onEvent(TaBlockerAction.ChangeBDayList(selectedDays))
                }
                return Unit
            }

            else -> {
                val tempTitleIcon = arg1 as MutableState<*>
                val resId = arg2 as MutableState<Any?>
                val it = p1 as FocusState
                // Remember which state holder currently has the focus
                if (it.isFocused) {
                    resId.value = tempTitleIcon
                }
                return Unit
            }

        }

    }
}
