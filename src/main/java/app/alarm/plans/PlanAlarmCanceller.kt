package app.alarm.plans

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.common.JsonConverters
import app.common.Resource
import app.notes.update.NoteUseCase
import app.plan2.ProjectPlanLoader
import app.project.usecase3.ProjectInserter
import app.todo5.TodoListUseCase
import app.todolist.usecase.TodoUseCases
import app.usecase.chat.AiChatUseCase
import app.usecase.plan.UpdatePlanUseCase
import com.veldelix.focs.feature_focs.data.service.alarm_receiver.plan.AlarmReceiverPlan
import com.veldelix.focs.feature_focs.domain.use_case.plans.get_plan_flow_with_id.GetPlanFlowWithIDUseCase
import domain.delete.DeleteItemUseCase
import kotlinx.coroutines.flow.first

/**
 * The use cases that the background service's project delete and archive jobs run for each
 * project, and the cancelling of a plan's step alarms.
 */
class PlanAlarmCanceller(
    val updateProjectUseCase: ProjectInserter,
    val projectUseCase: NoteUseCase,
    val planUseCase: UpdatePlanUseCase,
    val chatUseCase: AiChatUseCase,
    val planLoader: ProjectPlanLoader,
    val getPlanFlowWithIDUseCase: GetPlanFlowWithIDUseCase,
    val deleteItemUseCase: DeleteItemUseCase,
    val getTodoWithProjectIdUseCaseFlow: TodoListUseCase,
    val todoUseCases: TodoUseCases,
) {
    val updatePlanUseCase get() = planUseCase
    val aiChatUseCase get() = chatUseCase
    val projectPlanLoader get() = planLoader

    /**
     * Cancels the alarm of every small step of the plan whose reminder is on. The request code
     * (the step's alarm id) and receiver match those the alarm was set with.
     */
    suspend fun cancelPlanAlarms(planId: Int, context: Context) {
        val plan = getPlanFlowWithIDUseCase(planId).first { it !is Resource.Loading }.data ?: return
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        JsonConverters.jsonToStepBigPlanList(plan.stepsbigs ?: return).forEach { bigPlan ->
            bigPlan.stepssmall.filter { it.reminderStatus }.forEach { smallPlan ->
                val intent = Intent(context, AlarmReceiverPlan::class.java)
                manager.cancel(PendingIntent.getBroadcast(context, smallPlan.alarmID, intent, flags))
            }
        }
    }
}
