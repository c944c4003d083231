package app.projects.importing

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.di3.sign
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.file.FCSFile
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Importing a .fcs project: the read file's project is stored as a new project, and its to-dos under the new project's id. */
@RunWith(RobolectricTestRunner::class)
class StartImportingTest {
    private val component = focsComponent()

    private fun imported() = runBlocking {
        component.projectRepository.getAllProjects().first().map { project ->
            project.projectName to component.todoRepository.fetchTodosForProject(project.id.toString()).map { it.todoName }
        }
    }

    @Test
    fun theFilesProjectIsStoredWithItsTodos() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        // a .fcs file whose header is empty and that carries no attached files
        val fcs = File(context.cacheDir, "garden.fcs").apply { writeBytes(ByteArray(4)) }
        val project = Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0, instantTaskNumber = 0, tick = 0,
            colorRandom = RandomColor(0, 200, 0), category = "Work", todoListTableName = null, timeStamp = 1L)
        val todo = Todo(todoName = "Dig", todoDescription = null, done = false, show = true, trash = false, projectID = "7",
            reminderStatus = false, timeValue = "", dateValue = "", alarmId = 0, timeStamp = 1L)
        val projects = component.viewModel("app.projects.importing.ProjectListViewModel", SavedStateHandle()) as ProjectListViewModel

        projects.onEvent(UiEvent.StartImporting(FCSFile(project = project, todos = listOf(todo), free = true), Uri.fromFile(fcs)))
        settle { imported().any { it.second.isNotEmpty() } }

        assertEquals(listOf("Garden" to listOf("Dig")), imported())
    }

    @Test
    fun anAttachedFileCutShortLeavesNoPartialCopy() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        // an empty header, then one attached file that announces 10 bytes and holds only 3
        val bytes = ByteArrayOutputStream().also { DataOutputStream(it).run { writeInt(0); writeUTF("photo.jpg"); writeLong(10); write(byteArrayOf(1, 2, 3)) } }
        val fcs = File(context.cacheDir, "cut.fcs").apply { writeBytes(bytes.toByteArray()) }
        val project = Project("Trip", trash = false, archive = false, done = false, pin = false, unTick = 0, instantTaskNumber = 0, tick = 0,
            colorRandom = RandomColor(0, 0, 200), category = "Home", todoListTableName = null, timeStamp = 1L)
        val projects = component.viewModel("app.projects.importing.ProjectListViewModel", SavedStateHandle()) as ProjectListViewModel

        projects.onEvent(UiEvent.StartImporting(FCSFile(project = project, free = true), Uri.fromFile(fcs)))
        settle { imported().isNotEmpty() }

        assertEquals(listOf("Trip"), imported().map { it.first })
        assertFalse(File(context.filesDir, "projectFiles/photo.jpg").exists())
    }
}
