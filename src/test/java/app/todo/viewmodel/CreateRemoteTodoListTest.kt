package app.todo.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.di3.CountingGptHost
import app.di3.focsComponent
import app.di3.settle
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An AI to-do list (C2): with no user on the project page the pay check refuses the prompt; no to-do is made and nothing reaches the GPT host. */
@RunWith(RobolectricTestRunner::class)
class CreateRemoteTodoListTest {
    private val host = CountingGptHost()

    @After
    fun stop() = host.stop()

    @Test
    fun withoutAUserAnAIListPromptMakesNoTodoAndSendsNothing() {
        val component = focsComponent()
        val project = Project(projectName = "Home", trash = false, archive = false, done = false, pin = false, unTick = 0,
            instantTaskNumber = 0, tick = 0, colorRandom = null, category = null, todoListTableName = null, timeStamp = 1L)
        project.id = runBlocking { component.projectRepository.insertProject(project); component.projectRepository.getAllProjects().first().single().id }
        val todos = component.viewModel("app.todo.viewmodel.TodoListViewModel", SavedStateHandle(mapOf("project" to project))) as TodoListViewModel

        todos.onEvent(TodoViewAction.ChangeTodoCreationAIModel("gpt-4.1-mini"))
        todos.onEvent(TodoViewAction.CreateRemoteTodoList("A picnic on Saturday"))
        settle { todos.uiState.value.isLoading }
        settle { !todos.uiState.value.isLoading }
        Thread.sleep(300)
        assertEquals(listOf(false, false, 0), with(todos.uiState.value) { listOf(createAILoading, spentActive, fCoinSpent) })
        assertEquals(emptyList<Any>(), runBlocking { component.todoRepository.observeAllTodos().first() })
        assertEquals(0, host.requests.get())
    }
}
