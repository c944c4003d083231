/*
 * Toggles a stored blocker between pinned and unpinned or, in a second mode, opens the note
 * editor, all behind one no-argument callback. Only the two secondary constructors can build it.
 * Each fixes caseId (0 for the blocker toggle, 1 for the editor) along with the types it places in
 * the shared untyped slots, so the casts in invoke match the constructor used. In the blocker path
 * the settings object is changed in place and, when pinned, stamped with a start and end time. It
 * is then pushed to the view model, and the foreground service is started only if it is not
 * running yet.
 */
package blocker.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import app.blocker.viewmodel2.BlockerAction
import app.blocker.viewmodel2.GBlockerViewModel
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui5.OpenNoteEditorEffect
import app.schedule.StoredSettings
import app.bottomsheet.ModalBottomSheetState as BottomSheet
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState
import app.util2.DeviceAppUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BlockerToggleAction private constructor(
    val primary: Any?,
    val context: Any?,
    val lifecycle: ViewModel,
    val launchIntent: Any?,
    val enabledState: MutableState<Boolean>,
    val ruleState: State<Boolean>,
    val caseId: Int
) : Function0<Any?> {
    constructor(blocker: StoredSettings, context: Context, viewModel: GBlockerViewModel, service: ForegroundService, intent: Intent, enabledState: MutableState<Boolean>, ruleState: MutableState<Boolean>) : this(
        blocker,
        context,
        viewModel,
        intent,
        enabledState,
        ruleState,
        0
    )

    constructor(coroutineScope: CoroutineScope, sheet: BottomSheet, enabledState: MutableState<Boolean>, todoViewModel: TodoListViewModel, activity: Activity, ruleState: State<Boolean>) : this(
        coroutineScope,
        sheet,
        todoViewModel,
        activity,
        enabledState,
        ruleState,
        1
    )

    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                val blocker = primary as StoredSettings
                val context = context as Context
                val viewModel = lifecycle as GBlockerViewModel
                val intent = launchIntent as Intent
                val useRulesState = ruleState as MutableState<Boolean>
                // A repeating blocker that is already active may only be toggled when a matching rule allows it
                run l1@{
                    // Because && binds tighter than ||, this reads as (enabled and "loopRules") or
                    // (rules and "useRules"). When it holds for a pinned repeating blocker,
                    // control leaves the run block and the blocker is unpinned below.
                    if (enabledState.value && blocker.repeatRule == "loopRules" || useRulesState.value && blocker.repeatRule == "useRules") {
                        if (blocker.repeating!! && blocker.pinned) {
                            return@l1
                        }
                    }
                    // repeating!! throws NullPointerException when repeating is null. Inside this
                    // branch repeating is true, so the toast and early return happen exactly when
                    // the blocker is already pinned. An unpinned repeating blocker falls through
                    // and gets pinned.
                    if (blocker.repeating!!) {
                        if (!blocker.repeating!! || blocker.pinned) {
                            Toast.makeText(context, R.string.oneActive, Toast.LENGTH_LONG).show()
                            return Unit
                        }
                    }
                }

                blocker.pinned = !blocker.pinned
                if (blocker.pinned) {
                    // With no repeatType the duration is 0 and the time fields below are not
                    // written. For 90 minutes starting at 23:30 the range is "23:30 - 01:00",
                    // since only HH:mm is kept and the time wraps past midnight.
                    val timeInt = blocker.repeatType?.timeIndex ?: 0
                    val calendar = Calendar.getInstance()
                    val currentTime =
                        SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.time)
                    calendar.add(Calendar.MINUTE, timeInt)
                    val endTime =
                        SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.time)
                    // A duration of 90 gives 1 hour 30 minutes and the first string, 120 gives the
                    // hours-only string, and 45 or 0 use the minutes-only string.
                    val hours = timeInt / 60
                    val minutes = timeInt % 60
                    val timeString =
                        if (hours > 0 && minutes > 0) context.getString(R.string.timeString, hours, minutes)
                        else if (hours > 0) context.getString(R.string.timeString2, hours)
                        else context.getString(R.string.timeString3, minutes)

                    val timeInfo = "$timeString ($currentTime - $endTime)"
                    blocker.repeatType?.startTime = currentTime
                    blocker.repeatType?.endTime = endTime
                    blocker.repeatType?.timeInfo = timeInfo
                }

                // This is sent in both directions, so an unpinned state is stored as well.
                viewModel.handleEvent(BlockerAction.UpdateBlocker(blocker))

                // The service is started only when it is not already running and the blocker was
                // just pinned; this path never stops it.
                if (!DeviceAppUtils.isServiceRunning(
                        context,
                        ForegroundService::class.java
                    )
                )
                    if (blocker.pinned) context.startService(intent)
                return Unit
            }

            else -> {
                val coroutineScope = primary as CoroutineScope
                val sheet = context as BottomSheet
                val todoViewModel = lifecycle as TodoListViewModel
                val activity = launchIntent as Activity
                // invoke returns as soon as the coroutine is launched; the editor effect runs
                // later inside that scope.
                coroutineScope.launch(
                    block = { OpenNoteEditorEffect(sheet, enabledState, todoViewModel, activity, ruleState as State<TodoState>)() }
                )
                return Unit
            }
        }
    }
}
