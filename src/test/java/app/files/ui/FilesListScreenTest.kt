package app.files.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.chat.events.AiChatEvent
import app.chat.events.FilesViewModel
import app.di3.focsComponent
import app.di3.settle
import app.files.dialog.TodoFilesProjectDialog
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import app.videopreview.OpenOrShareFile
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.project.Project
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Project files: a listed file is renamed (its extension kept), shared through the FileProvider, and deleted to the trash once the delete dialog is confirmed. */
@RunWith(RobolectricTestRunner::class)
class FilesListScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    private fun stored() = runBlocking { component.fileRepository.observeAllFiles().first() }.single()

    @Test
    fun aListedFileIsRenamedSharedAndDeletedToTheTrash() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val project = Project(projectName = "Home", trash = false, archive = false, done = false, pin = false, unTick = 0,
            instantTaskNumber = 0, tick = 0, colorRandom = null, category = null, todoListTableName = null, timeStamp = 1L)
        project.id = runBlocking { component.projectRepository.insertProject(project); component.projectRepository.getAllProjects().first().single().id }
        val folder = File(context.filesDir, "project_files").apply { mkdirs() }
        File(folder, "minutes.txt").writeText("minutes of the meeting")
        runBlocking { component.fileRepository.saveFile(Files("minutes.txt", folder.path, "text/plain", 22, "txt", cleaned = false,
            colorRandom = null, projectID = "${project.id}", projectName = "Home", timeStamp = 1L)) }

        val handle = SavedStateHandle(mapOf("project" to project))
        val todos = component.viewModel("app.todo.viewmodel.TodoListViewModel", handle) as TodoListViewModel
        val files = component.viewModel("app.chat.events.FilesViewModel", handle) as FilesViewModel
        val events = component.viewModel("eventsystem.EventSystemViewModel", SavedStateHandle()) as EventSystemViewModel
        settle { files.uiState.value.projectRelatedFilesLive.isNotEmpty() }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            FilesListContent(todos.uiState, files.uiState, files, false, events.uiState, events)
            if (files.uiState.value.renameFileSignal) TodoFilesProjectDialog(todos.uiState, files, 0L, true)
        }
        settle { compose.onAllNodesWithText("minutes.txt").fetchSemanticsNodes().isNotEmpty() }

        todos.onEvent(TodoViewAction.ChangeCurrentOpenFiles(stored()))
        files.onEvent(AiChatEvent.RenameFilesSignal(true))
        settle { compose.onAllNodesWithText("Update").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextReplacement("agenda")
        compose.onNodeWithText("Update").performClick()
        settle { stored().filesName == "agenda.txt" }
        assertEquals("agenda.txt", stored().filesName)

        OpenOrShareFile(stored(), activity, true).invoke()
        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(listOf(Intent.ACTION_CHOOSER, Intent.ACTION_SEND, "text/plain", "${context.packageName}.customprovider", "agenda.txt"),
            listOf(chooser.action, send.action, send.type, uri.authority, uri.getQueryParameter("filename")))

        events.onEvent(FocsEvent.OpenEventSignal)
        events.onEvent(FocsEvent.AddItem("${stored().id}"))
        events.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE_FILES"))
        settle { compose.onAllNodesWithText("Delete").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Delete").performClick()
        settle { stored().cleaned }
        assertTrue(stored().cleaned)
    }

    @Test
    fun sharingWithAnAppAtHandShowsNoNoAppToast() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val folder = File(context.filesDir, "project_files").apply { mkdirs() }
        File(folder, "minutes.txt").writeText("minutes of the meeting")
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.mail"; name = "com.example.mail.Send" } })
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        OpenOrShareFile(Files("minutes.txt", folder.path, "text/plain", 22, "txt", cleaned = false, colorRandom = null, projectID = "1",
            projectName = "Home", timeStamp = 1L), activity, true).invoke()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        assertNull(ShadowToast.getLatestToast())
    }
}
