package eventsystem

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.common.Resource
import app.todo4.TodoListFlowInvoke
import com.veldelix.focs.feature_focs.data.service.alarm_receiver.todo.AlarmReceiverTodo
import kotlinx.coroutines.sync.withLock

class CollectiveAlarmCancelProjectCoroutine(
    private val viewModel: EventSystemViewModel,
    private val projectId: String
) {
    suspend fun run() {
        TodoListFlowInvoke(viewModel.todoRepository, projectId)()
            .collect { result ->
                viewModel.mutex.withLock {
                    when (result) {
                        is Resource.Success -> {
                            result.data?.forEach {
                                if (it.reminderStatus) {
                                    val context = viewModel.appContext
                                    val todoId = it.alarmId
                                    val flag =
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                                        else PendingIntent.FLAG_UPDATE_CURRENT

                                    // AlarmManager.cancel removes alarms whose intent matches this
                                    // one, so the request code (alarmId) and the AlarmReceiverTodo
                                    // target must equal those used when the alarm was set; extras
                                    // play no part in the match.
                                    context.getSystemService(Context.ALARM_SERVICE)
                                        .let {
                                            (it as AlarmManager).cancel(
                                                PendingIntent.getBroadcast(
                                                    context, todoId,
                                                    Intent(context, AlarmReceiverTodo::class.java),
                                                    flag
                                                )
                                            )
                                        }
                                }
                            }
                        }

                        is Resource.Error -> {
                            println(result.message)
                        }

                        is Resource.Loading -> {
                            println(result.message)
                        }
                    }
                }
            }
    }
}
