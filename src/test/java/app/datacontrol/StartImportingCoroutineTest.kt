package app.datacontrol

import androidx.lifecycle.SavedStateHandle
import app.di3.focsComponent
import app.di3.settle
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.file.FCFile
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Restoring a .fc backup (L6): each backed-up project is stored anew, with its to-dos and notes under the new project's id. */
@RunWith(RobolectricTestRunner::class)
class StartImportingCoroutineTest {
    private val component = focsComponent()

    private fun restored() = runBlocking {
        component.projectRepository.getAllProjects().first().map { project ->
            Triple(project.projectName, component.todoRepository.fetchTodosForProject(project.id.toString()).map { it.todoName },
                component.noteRepository.getNotesByProjectId(project.id.toString()).first().map { it.notName })
        }
    }

    @Test
    fun theBackedUpProjectComesBackWithItsTodosAndNotes() {
        val garden = Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0, instantTaskNumber = 0, tick = 0,
            colorRandom = RandomColor(0, 200, 0), category = "Work", todoListTableName = null, timeStamp = 1L).apply { id = 7 }
        val todo = Todo(todoName = "Dig", todoDescription = null, done = false, show = true, trash = false, projectID = "7",
            reminderStatus = false, timeValue = "", dateValue = "", alarmId = 0, timeStamp = 1L)
        val note = Note("Seeds", "body", cleaned = false, archive = false, pin = false, bold = false, italic = false, colorRandom = null,
            projectID = "7", projectName = "Garden", timeStamp = 1L, titleFontSize = 20, bodyFontSize = 16)
        val backup = FCFile("all.fc", "1.0", listOf(garden), listOf(todo), listOf(note), emptyList(), emptyList())
        val dataControl = component.viewModel("app.datacontrol.FileImportViewModel", SavedStateHandle()) as FileImportViewModel

        dataControl.onEvent(FileImportEvent.StartImportingFCFile(backup))
        settle { restored().any { it.second.isNotEmpty() && it.third.isNotEmpty() } }

        assertEquals(listOf(Triple("Garden", listOf("Dig"), listOf("Seeds"))), restored())
    }
}
