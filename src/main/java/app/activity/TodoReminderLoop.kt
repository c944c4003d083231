package app.activity

import android.app.Activity
import androidx.compose.runtime.State
import feature.todo.reminder.ReminderTodoAction
import feature.todo.reminder.ReminderTodoState
import feature.todo.reminder.ReminderTodoViewModel
import app.util.TodoWidgetUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

class TodoReminderLoop(
    private val todoState: State<ReminderTodoState>,
    private val eventChannel: ReminderTodoViewModel,
    private val activity: Activity,
    private val scope: CoroutineScope
) {

    /**
     * @details Proje, blok ve todo durumlarını güncelliyor; sonunda scope'u iptal ediyor.
     */
    suspend fun run() {
        val mt = 200L
        try {
            // unTick counts down and never drops below zero, and reaching zero marks the project
            // done. For example, 1 becomes 0 and done, while 0 stays 0 and is set done again.
            todoState.value.projectSingle.unTick =
                if (todoState.value.projectSingle.unTick > 0) todoState.value.projectSingle.unTick - 1 else 0
            if (todoState.value.projectSingle.unTick == 0) {
                todoState.value.projectSingle.done = true
            }
            delay(mt)

            eventChannel.handleAction(
                action = ReminderTodoAction.UpdateProject(
                    todoState.value.projectSingle
                )
            )


            if (todoState.value.blockProjectSingleLive.pinned) {
                var d = todoState.value.blockProjectSingleLive.note?.toInt() ?: 0
                if (d > 0) {
                    d--
                    todoState.value.blockProjectSingleLive.note =
                        d.toString()
                    delay(mt)
                    if (d == 0) {
                        todoState.value.blockProjectSingleLive.pinned = false
                        eventChannel.handleAction(
                            action = ReminderTodoAction.UpdateBlockModel(
                                todoState.value.blockProjectSingleLive
                            )
                        )
                    } else {
                        eventChannel.handleAction(
                            action = ReminderTodoAction.UpdateBlockModel(
                                todoState.value.blockProjectSingleLive
                            )
                        )
                    }
                }
            }




            todoState.value.todoSingleLive.done = true
            todoState.value.todoSingleLive.reminderStatus = false
            delay(mt)

            eventChannel.handleAction(
                action = ReminderTodoAction.UpdateTodo(
                    todoState.value.todoSingleLive
                )
            )

            // Todo widgetını güncelliyor
            TodoWidgetUpdater.notifyWidgetDataChanged(
                activity,
                todoState.value.todoSingleLive.projectID.toInt()
            )
        } catch (e: Exception) {
            println("Hata: ${e.localizedMessage}")
        } finally {
            // Cancels the supplied scope after success or failure, which stops every coroutine
            // still running in it.
            scope.cancel()
        }
    }
}
