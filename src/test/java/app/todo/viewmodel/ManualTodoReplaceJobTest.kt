package app.todo.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.di3.focsComponent
import app.di3.settle
import app.todo6.InsertTodoUseCase
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Replacing a to-do: the to-do the action carries trades its stored place (its id) with the next to-do of the project. */
@RunWith(RobolectricTestRunner::class)
class ManualTodoReplaceJobTest {
    private val component = focsComponent()

    private fun stored(projectID: String) = runBlocking { component.todoRepository.fetchTodosForProject(projectID) }.associate { it.todoName to it.id }

    @Test
    fun theCarriedTodoTradesItsIdWithTheNextOne() {
        val garden = runBlocking {
            component.projectRepository.insertProject(Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0,
                instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(0, 200, 0), category = "Work", todoListTableName = null, timeStamp = 1L))
            component.projectRepository.getAllProjects().first().single()
        }
        val id = garden.id.toString()
        runBlocking {
            listOf("Dig" to 1L, "Plant" to 2L).forEach { (name, time) ->
                InsertTodoUseCase(component.todoRepository)(Todo(todoName = name, todoDescription = null, done = false, show = true, trash = false,
                    projectID = id, reminderStatus = false, timeValue = "", dateValue = "", alarmId = 0, timeStamp = time))
            }
        }
        val before = stored(id)
        val todos = component.viewModel("app.todo.viewmodel.TodoListViewModel", SavedStateHandle(mapOf("project" to garden))) as TodoListViewModel
        settle { todos.uiState.value.todoListLive.size == 2 }

        todos.onEvent(TodoViewAction.Replace(currentTodo = todos.uiState.value.todoListLive.first { it.todoName == "Dig" }))
        settle { stored(id)["Dig"] != before["Dig"] }

        assertEquals(mapOf("Dig" to before["Plant"], "Plant" to before["Dig"]), stored(id))
    }
}
