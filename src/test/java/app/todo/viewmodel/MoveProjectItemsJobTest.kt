package app.todo.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.common.Resource
import app.di3.focsComponent
import app.di3.settle
import app.todo6.InsertTodoUseCase
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import domain.usecase.files.GetFilesProjectWithIdFlowUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Moving a project's items: the page lists the open project's notes and plans and the other projects as targets; the
 * checked to-dos, notes, plans and files go to the chosen project, which takes them over with its colour.
 */
@RunWith(RobolectricTestRunner::class)
class MoveProjectItemsJobTest {
    private val component = focsComponent()

    private fun project(name: String, color: RandomColor) = Project(name, trash = false, archive = false, done = false, pin = false,
        unTick = 0, instantTaskNumber = 0, tick = 0, colorRandom = color, category = "Work", todoListTableName = null, timeStamp = 1L)

    private fun todo(name: String, projectID: String) = Todo(todoName = name, todoDescription = null, done = false, show = true,
        trash = false, projectID = projectID, reminderStatus = false, timeValue = "", dateValue = "", alarmId = 0, timeStamp = 1L)

    private suspend fun files(projectID: String) = GetFilesProjectWithIdFlowUseCase(component.fileRepository)(projectID)
        .buffer(Channel.UNLIMITED).first { it !is Resource.Loading }.data.orEmpty()

    private fun note(name: String, projectID: String) = Note(name, "body", cleaned = false, archive = false, pin = false, bold = false,
        italic = false, colorRandom = null, projectID = projectID, projectName = "Garden", timeStamp = 1L, titleFontSize = 20, bodyFontSize = 16)

    private fun plan(name: String, projectID: String) = Plan(name, "custom", false, false, null, false, false, false, projectID, "Garden", 1L, "[]")

    @Test
    fun checkedTodosNotesPlansAndFilesMoveToTheChosenProject() {
        val (garden, report) = runBlocking {
            listOf(project("Garden", RandomColor(0, 200, 0)), project("Report", RandomColor(0, 0, 200))).forEach { component.projectRepository.insertProject(it) }
            component.projectRepository.getAllProjects().first().sortedBy { it.projectName }
        }
        val from = garden.id.toString()
        val to = report.id.toString()
        runBlocking {
            listOf("Dig", "Plant").forEach { InsertTodoUseCase(component.todoRepository)(todo(it, from)) }
            component.noteRepository.insert(note("Seeds", from))
            component.planRepository.insertPlan(plan("Watering", from))
            component.fileRepository.saveFile(Files(filesName = "plan.jpg", filesURI = "/none/plan.jpg", fileType = "image", fileSize = 10L,
                fileFormat = "jpg", cleaned = false, colorRandom = garden.colorRandom, projectID = from, projectName = "Garden", timeStamp = 1L, thumbnailURI = null))
        }
        val todos = component.viewModel("app.todo.viewmodel.TodoListViewModel", SavedStateHandle(mapOf("project" to garden))) as TodoListViewModel
        settle { todos.uiState.value.run { todoListLive.size == 2 && projectRelatedNotesLive.size == 1 && projectRelatedPlansLive.size == 1 && moveProjectList.isNotEmpty() } }
        assertEquals(listOf("Report"), todos.uiState.value.moveProjectList.map { it.projectName })
        assertFalse(todos.uiState.value.isLoading)

        todos.onEvent(TodoViewAction.MoveTodosCheckBox(true))
        todos.onEvent(TodoViewAction.MoveNotesCheckBox(true))
        todos.onEvent(TodoViewAction.MovePlansCheckBox(true))
        todos.onEvent(TodoViewAction.MoveFilesCheckBox(true, runBlocking { files(from) }))
        todos.onEvent(TodoViewAction.MoveSingleProject(report))
        todos.onEvent(TodoViewAction.StartingMove)
        settle { todos.uiState.value.isMovingCompleted }

        assertTrue(todos.uiState.value.isMovingCompleted)
        runBlocking {
            assertEquals(emptyList<String>(), component.todoRepository.fetchTodosForProject(from).map { it.todoName })
            assertEquals(setOf("Dig", "Plant"), component.todoRepository.fetchTodosForProject(to).map { it.todoName }.toSet())
            assertEquals(listOf("plan.jpg" to listOf(0, 0, 200)), files(to).map { it.filesName to it.colorRandom!!.let { c -> listOf(c.red, c.green, c.blue) } })
            assertEquals(emptyList<Files>(), files(from))
            assertEquals(listOf("Seeds" to to), component.noteRepository.getAllNotes().first().map { it.notName to it.projectID })
            assertEquals(listOf("Watering" to to), component.planRepository.getAllPlans().first().map { it.planName to it.projectID })
        }
    }
}
