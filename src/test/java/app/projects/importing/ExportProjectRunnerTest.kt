package app.projects.importing

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.blocker2.FcsFileReader
import app.di3.BaseApplication
import app.di3.focsComponent
import app.di3.settle
import app.di3.sign
import app.secure2.LocalPerformSecureRepository
import app.todo6.InsertTodoUseCase
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import perform.secure.PerformSecureUseCase

/** Exporting a project: the chosen to-dos and notes are written encrypted to FCSFile/<name>.fcs, which the .fcs reader opens again. */
@RunWith(RobolectricTestRunner::class)
class ExportProjectRunnerTest {
    private val component = focsComponent()

    @Test
    fun theProjectIsWrittenEncryptedWithItsChosenItems() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        val key = ByteArray(16) { it.toByte() }
        val garden = runBlocking {
            PerformSecureUseCase(LocalPerformSecureRepository(component.performSecureDatabase.secureRepository()))(
                PerformSecure(Base64.encodeToString(key, Base64.NO_WRAP)))
            component.projectRepository.insertProject(Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0,
                instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(0, 200, 0), category = "Work", todoListTableName = null, timeStamp = 1L))
            val garden = component.projectRepository.getAllProjects().first().single()
            InsertTodoUseCase(component.todoRepository)(Todo(todoName = "Dig", todoDescription = null, done = false, show = true, trash = false,
                projectID = garden.id.toString(), reminderStatus = false, timeValue = "", dateValue = "", alarmId = 0, timeStamp = 1L))
            component.noteRepository.insert(Note("Seeds", "body", cleaned = false, archive = false, pin = false, bold = false, italic = false,
                colorRandom = null, projectID = garden.id.toString(), projectName = "Garden", timeStamp = 1L, titleFontSize = 20, bodyFontSize = 16))
            garden
        }
        val projects = component.viewModel("app.projects.importing.ProjectListViewModel", SavedStateHandle()) as ProjectListViewModel

        // The view model's observers copy the whole state from other threads; the export starts once each has loaded
        settle { projects.state.value.run { listOf(projectListLive, todos, notes, plans, files, aiChats).none { it === emptyList<Any>() } } }
        projects.onEvent(UiEvent.UpdateProjectSingle(garden))
        projects.onEvent(UiEvent.ExportTodosSignal(true))
        projects.onAction(ProjectAction.OnExportNotes(true))
        projects.onEvent(UiEvent.ExportFreeSignal(true))
        settle { projects.state.value.exportNoteSignal }
        projects.onEvent(UiEvent.StartExporting(garden, "garden", "Ana", 0L))
        settle { projects.state.value.exportCompleted }

        val written = File(context.getExternalFilesDir(null), "FCSFile/garden.fcs")
        assertEquals(written.path, projects.state.value.exportFilePath)
        assertFalse(String(written.readBytes(), Charsets.ISO_8859_1).contains("Seeds"))
        val read = FcsFileReader().readFcsFile(key, context as BaseApplication, Uri.fromFile(written))!!
        assertEquals(listOf("Garden", "Ana"), listOf(read.project.projectName, read.project.signature))
        assertEquals(listOf("Dig") to listOf("Seeds"), read.todos!!.map { it.todoName } to read.notes!!.map { it.notName })
    }
}
