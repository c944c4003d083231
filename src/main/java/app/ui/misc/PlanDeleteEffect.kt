/*
 * Removes a plan softly. It marks the plan cleaned, passes its id to shortcut removal and cancels
 * the alarm of every step with a reminder. It then sends the changed plan to the ViewModel as an
 * Update event and clears doneFlag to close the dialog. With no plan loaded nothing happens, and
 * the dialog flag is left set.
 */
package app.ui.misc

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.veldelix.focs.feature_focs.data.service.alarm_receiver.todo.AlarmReceiverTodo
import app.common.JsonConverters.Companion.parseStepBigPlans
import app.plans.viewmodel.PlanIntent as EditPlanEvent
import editplan.EditPlanUiState
import editplan.EditPlanViewModel
import kotlinx.coroutines.CoroutineScope
import shortcut.removeShortcut as onPlanDeleted

/**
 * UI effect that marks the current plan as cleaned, cancels the alarms of its
 * steps with reminders and sends the delete event.
 */
suspend fun CoroutineScope.planDeleteEffect(
    uiState: State<EditPlanUiState>,
    context: Context,
    viewModel: EditPlanViewModel,
    doneFlag: MutableState<Boolean>
) {
    var requestCode: Int
    var flag: Int
    uiState.value.planSingle?.apply {
        cleaned = true
        val planId = id.toString()
        onPlanDeleted(context, planId)
        stepsbigs?.let {
            parseStepBigPlans(it).forEach { stepBigPlan ->
                stepBigPlan.stepssmall.forEach {
                    // Only reminder steps are cancelled. The request code is the step's alarmID
                    // and the intent names only AlarmReceiverTodo, so it matches a broadcast
                    // PendingIntent made with that code and component whatever its extras.
                    if (it.reminderStatus) {
                        requestCode = it.alarmID
                        // FLAG_IMMUTABLE is added on N and later.
                        flag =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                        val alarmManager =
                            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        val intent = Intent(context, AlarmReceiverTodo::class.java)
                        alarmManager.cancel(
                            PendingIntent.getBroadcast(
                                context,
                                requestCode,
                                intent,
                                flag
                            )
                        )
                    }
                }
            }
        }
        // The Update event carries this same plan object, now with cleaned set.
        viewModel.onEvent(
            EditPlanEvent.Update(
                this@apply
            )
        )
        doneFlag.value = false
    }
}
