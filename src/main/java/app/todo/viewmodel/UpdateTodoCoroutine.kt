package app.todo.viewmodel

import android.util.Log
import app.alarm.todo.AlarmScheduler
import app.common.Resource
import app.util.TodoWidgetUpdater
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun TodoListViewModel.updateTodo(todo: Todo){

    Log.d("UpdateTodo", "Start")

    try {

        val response = update(todo)

        when(response){

            is Resource.Success<String> -> {

                withContext(Dispatchers.Main) {

                    _uiState.value = _uiState.value.copy(isLoading = false)

                }

                if (todo.reminderStatus) {

                    // The !! requires projectSingle.projectName to be set; if it is null, the
                    // outer catch takes over and the project recount below is skipped.
                    AlarmScheduler.scheduleTodoAlarm(
                        application,
                        todo.alarmId,
                        todo,
                        uiState.value.projectSingle.projectName!!,
                        uiState.value.projectSingle,
                        uiState.value.blockProjectSingleLive
                    )

                }

                // Assess if the project tick is complete
                delay(500)

                val unTickMaps = uiState.value.todoListLive.filter { todo ->
                    !todo.done
                }

                val unTickList = unTickMaps.size

                val instant = uiState.value.todoListLive.size

                val projectUpdate = uiState.value.projectSingle

                projectUpdate.unTick = unTickList

                projectUpdate.instantTaskNumber = instant

                projectUpdate.tick = instant - unTickList

                val isComplete = uiState.value.todoListLive.all { todo -> todo.done }

                projectUpdate.done = isComplete

                projectUpdate.timeStamp = System.currentTimeMillis()

                // projectSingle was changed in place above, so this saves that same object
                // carrying the new counts.
                saveProject(uiState.value.projectSingle)


                TodoWidgetUpdater.notifyWidgetDataChanged(application, todo.projectID.toInt())



                Log.d("UpdateTodo", "Success: ${response.message}")

            }

            is Resource.Error<String> -> {

                withContext(Dispatchers.Main) {

                    _uiState.value = _uiState.value.copy(error = response.message?:"Error!", isLoading = false)

                }

                Log.d("UpdateTodo", "Error: ${response.message}")

            }

            is Resource.Loading<String> -> {

                withContext(Dispatchers.Main) {

                    _uiState.value = _uiState.value.copy(isLoading = true)

                }
            }

        }

    } catch (e: Exception) {

        Log.d("UpdateTodo", e.localizedMessage.toString())

    }

}
