/*
 * Acts as a click handler that toggles one small step's completion inside a big plan step and
 * saves the change through the PlansViewModel. Each call flips the shared checked state and copies
 * it onto the small step. For plans whose type is not "weekly", it also clears the step's reminder
 * fields and cancels its alarm. Finally it puts the step back into the big step's list and sends
 * two intents in a fixed order.
 */
package quavavan

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.plans.viewmodel.PlanState
import app.plans.viewmodel.PlansViewModel
import app.plans.viewmodel.PlanIntent
import com.veldelix.focs.feature_focs.data.service.alarm_receiver.plan.AlarmReceiverPlan
import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan
import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan

class ScheduleToggleAction(
    private val stepSmallPlan: StepSmallPlan,
    private val uiState: State<PlanState>,
    private val context: Context,
    private val step : StepBigPlan,
    private val plansViewModel : PlansViewModel,
    private val checked: MutableState<Boolean>
) : () -> Unit{
    override fun invoke() {
        checked.value = !checked.value
        stepSmallPlan.isCompleted = checked.value
        // Weekly plans keep their reminder and alarm after the toggle.
        if(uiState.value.planTypeSingle != "weekly") {
            stepSmallPlan.reminderStatus = false
            stepSmallPlan.timeValue = ""
            stepSmallPlan.dateValue = ""
            val alarmId = stepSmallPlan.alarmID
            val flags = if (Build.VERSION.SDK_INT >= 24) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // AlarmManager.cancel removes an alarm only when this PendingIntent matches the
            // scheduled one: same request code (alarmID) and an Intent for the same receiver
            // class.
            val pendingIntent = PendingIntent.getBroadcast(context, alarmId, Intent(context, AlarmReceiverPlan::class.java), flags)

            alarmManager.cancel(pendingIntent)
        }
        // indexOf compares by equals; if the step is not in the list, index is -1 and the set call
        // throws IndexOutOfBoundsException.
        val selectedStmallStep = step.stepssmall.toMutableList()
        val index = selectedStmallStep.indexOf(stepSmallPlan)
        selectedStmallStep[index] = stepSmallPlan
        // A new list is assigned rather than the old one being edited in place.
        step.stepssmall = selectedStmallStep
        // The updated big step is sent first, then UpdateSignal(true).
        plansViewModel.handleEvent(
            PlanIntent.AddStepBigPlan(step)
        )
        plansViewModel.handleEvent(PlanIntent.UpdateSignal(true))
    }
}
