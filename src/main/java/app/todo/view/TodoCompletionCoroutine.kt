package app.todo.view

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.Toast
import app.todo.viewmodel.TodoListUiState
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import timeutil.toHoursAndMinutes
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.service.alarm_receiver.todo.AlarmReceiverTodo
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ui.misc.getFlag as getBooleanState
import app.ui.misc.setFlag as setBooleanState

suspend fun TodoCompletionCoroutine(
    todo: Todo,
    uiState: State<TodoListUiState>,
    projectId: String,
    counter: MutableState<Int>,
    coroutineMutex: Mutex,
    context: Context,
    uiEventState: State<EventSystemState>,
    uiEventHandler: EventSystemViewModel,
    isLoading: MutableState<Boolean>,
    viewModel: TodoListViewModel,
    isProcessing: MutableState<Boolean>,
    isVisibleState: MutableState<Boolean>,
) {
    if (todo.done) {
        // todo -> done = true
        uiState.value.updateActive = true

        isLoading.value = false

        if (uiEventState.value.eventList.contains(todo.id.toString())) {
            uiEventHandler.onEvent(FocsEvent.RemoveItem(todo.id.toString()))
        }

        // The counter is raised before waiting on the lock and lowered after it, so it counts
        // calls that are running or queued.
        counter.value += 1

        coroutineMutex.withLock {
            val project = uiState.value.projectSingle
            project.unTick = project.unTick + 1
            uiState.value.projectSingle.done = false
            todo.reminderStatus = false
            todo.done = false

            // The delay is inside the lock, so each queued call waits at least one second longer.
            delay(1000)

            viewModel.onEvent(TodoViewAction.Update(todo))
        }

        counter.value -= 1

    } else {
        // todo -> done = false
        uiState.value.updateActive = true

        val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")
        val updateDate = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(Date())
        // Formatting now and parsing it back drops the seconds, so elapsed time below is counted
        // in whole minutes.
        val currentDate = dateFormat.parse(updateDate)

        // With a stored timestamp, lastDos is the absolute minute gap to now, or 0 if parsing
        // fails. With no timestamp and a blocker id equal to projectId, it is priority + 1.
        // Otherwise it is 0.
        val lastDos: Long = if (uiState.value.blockProjectSingleLive.location != "") {
            try {
                val oldDate = dateFormat.parse(uiState.value.blockProjectSingleLive.location.toString()).time
                val diff = abs(oldDate - currentDate.time)
                TimeUnit.MILLISECONDS.toMinutes(diff)
            } catch (ex: Exception) {
                println("TMS Hata: ${ex.localizedMessage}")
                0L
            }
        } else if (uiState.value.blockProjectSingleLive.id == projectId) {
            uiState.value.blockProjectSingleLive.priority!!.toLong() + 1
        } else 0L

        // The limit is the blocker's priority only when archived is true; otherwise it is 0.
        val reminderTime =
            if (uiState.value.blockProjectSingleLive.archived == true) uiState.value.blockProjectSingleLive.priority!! else 0

        if (lastDos < reminderTime) {
            uiState.value.updateActive = false
            val remainingTime = reminderTime - lastDos

            // The first and second elements of toHoursAndMinutes are used as the hours and minutes
            // parts of the remaining time.
            val hours = remainingTime.toInt().toHoursAndMinutes()[0]
            val minutes = remainingTime.toInt().toHoursAndMinutes()[1]
            // A combined message is used when both parts are non-zero and a single-unit message
            // when only one is. The seconds message covers the case where both parts are 0.
            val timeMessage = when {
                hours != 0 && minutes != 0 -> context.getString(
                    R.string.remaining_minutes,
                    hours,
                    minutes
                )

                hours != 0 -> context.getString(
                    R.string.remaining_minutes_h,
                    hours
                )

                minutes != 0 -> context.getString(
                    R.string.remaining_minutes_m,
                    minutes
                )

                else -> context.getString(R.string.remaining_seconds)
            }

            isProcessing.value = true
            Toast.makeText(
                context,
                context.getString(R.string.remaining_limit_time, timeMessage),
                Toast.LENGTH_LONG
            ).show()

            return
        }

        isLoading.value = true
        // The row is hidden before waiting on the lock, so it disappears at once while the update
        // is still queued.
        setBooleanState(isVisibleState, false)

        counter.value += 1

        coroutineMutex.withLock {
            if (!getBooleanState(isLoading)) {
                if (uiState.value.blockProjectSingleLive.pinned) {
                    uiState.value.blockProjectSingleLive.note?.toInt()?.plus(1)?.let {
                        uiState.value.blockProjectSingleLive.note = it.toString()
                        viewModel.onEvent(TodoViewAction.UpdateBlocker(uiState.value.blockProjectSingleLive))
                    }
                }
            } else {
                val alarmManagerId = todo.alarmId
                val intent = Intent(context, AlarmReceiverTodo::class.java)

                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    alarmManagerId,
                    intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    } else {
                        PendingIntent.FLAG_UPDATE_CURRENT
                    }
                )

                val alarmManager =
                    context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

                alarmManager.cancel(pendingIntent)

                delay(1000)

                todo.done = true
                todo.reminderStatus = false

                viewModel.onEvent(TodoViewAction.Update(todo))

                if (uiState.value.blockProjectSingleLive.pinned) {
                    // Example: note "3" becomes "2", and the location is restamped if archived.
                    // Note "1" reaches 0 and resets the blocker's flags, note and location. A null
                    // note or a count below 1 changes nothing.
                    val remainingCount = uiState.value.blockProjectSingleLive.note?.toInt()
                    if (remainingCount != null && remainingCount >= 1) {
                        (remainingCount - 1).let {
                            if (it == 0) {
                                uiState.value.blockProjectSingleLive.completed = false
                                uiState.value.blockProjectSingleLive.pinned = false
                                uiState.value.blockProjectSingleLive.archived = false
                                uiState.value.blockProjectSingleLive.note = ""
                                uiState.value.blockProjectSingleLive.location = ""

                                viewModel.onEvent(TodoViewAction.UpdateBlocker(uiState.value.blockProjectSingleLive))

                            } else {
                                if (uiState.value.blockProjectSingleLive.archived == true) {
                                    // Stamping the current time restarts the wait measured at 259
                                    // for the next completion.
                                    uiState.value.blockProjectSingleLive.location = updateDate
                                }
                                uiState.value.blockProjectSingleLive.note = it.toString()
                                viewModel.onEvent(TodoViewAction.UpdateBlocker(uiState.value.blockProjectSingleLive))
                            }
                        }
                    }
                }
            }
        }

        // Matches the increment at 314 once the locked work has finished.
        counter.value -= 1
    }
}
