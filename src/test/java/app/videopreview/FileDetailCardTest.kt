package app.videopreview

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.todo6.InsertTodoUseCase
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.views.FocsExplorer
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Open a file: a file tapped in the project's files tab opens in the file window, and its card's Open file button hands a PDF to the PDF viewer. */
@RunWith(RobolectricTestRunner::class)
class FileDetailCardTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aTappedPdfOpensInTheFileWindowAndThenInThePdfViewer() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val component = focsComponent()
        val office = Project("Office", trash = false, archive = false, done = false, pin = false, unTick = 0,
            instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(0, 0, 200), category = "Work", todoListTableName = null, timeStamp = 1L)
        office.id = runBlocking { component.projectRepository.insertProject(office); component.projectRepository.getAllProjects().first().single().id }
        val id = office.id.toString()
        val folder = File(context.filesDir, "project_files").apply { mkdirs() }
        File(folder, "report.pdf").writeText("%PDF-1.4")
        runBlocking {
            InsertTodoUseCase(component.todoRepository)(Todo(todoName = "Read", todoDescription = null, done = false, show = true, trash = false,
                projectID = id, reminderStatus = false, timeValue = "", dateValue = "", alarmId = 0, timeStamp = 1000L))
            component.fileRepository.saveFile(Files("report.pdf", folder.path, "application/pdf", 8, "pdf", cleaned = false,
                colorRandom = null, projectID = id, projectName = "Office", timeStamp = 1L))
        }
        val activity = Robolectric.buildActivity(TodoHomeActivity::class.java, Intent(context, TodoHomeActivity::class.java).putExtra("project", office)).setup().get()
        settle { compose.onAllNodesWithText("Read").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(context.getString(R.string.project_tab_menu)).performClick()
        compose.onNodeWithText(context.getString(R.string.files_title)).performClick()
        settle { compose.onAllNodesWithText("report.pdf").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(0, compose.onAllNodesWithText(context.getString(R.string.open_file)).fetchSemanticsNodes().size)

        compose.onAllNodesWithText("report.pdf").onFirst().performClick()
        settle { compose.onAllNodesWithText(context.getString(R.string.open_file)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(context.getString(R.string.open_file)).performClick()

        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(FocsExplorer::class.java.name, "pdfViewer", "report.pdf"),
            listOf(viewer.component?.className, viewer.getStringExtra("toolsID"), (viewer.getSerializableExtra("files") as Files).filesName))
    }
}
