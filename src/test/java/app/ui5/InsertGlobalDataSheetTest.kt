package app.ui5

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.presentation.features.home_features.notes.views.EditNoteActivity
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The project page's insert sheet: the add button shows its choices; "add notes" opens the note editor, "add files" the choice of how to add a file. */
@RunWith(RobolectricTestRunner::class)
class InsertGlobalDataSheetTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Opens the project page of a new project and its add button's sheet. */
    private fun openSheet(project: Project): TodoHomeActivity {
        project.id = runBlocking { focsComponent().projectRepository.insertProject(project); focsComponent().projectRepository.getAllProjects().first().single().id }
        val activity = Robolectric.buildActivity(TodoHomeActivity::class.java, Intent(context, TodoHomeActivity::class.java).putExtra("project", project)).setup().get()
        compose.onNodeWithContentDescription(context.getString(R.string.add_tasks)).performClick()
        return activity
    }

    private fun newProject() = Project(projectName = "Home", trash = false, archive = false, done = false, pin = false, unTick = 0,
        instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(40, 120, 200), category = null, todoListTableName = null, timeStamp = 1L)

    @Test
    fun addNotesOpensTheNoteEditorForTheProject() {
        val project = newProject()
        val activity = openSheet(project)
        compose.onNodeWithText(context.getString(R.string.add_notes)).performClick()
        compose.mainClock.advanceTimeBy(200) // the sheet closes, then the editor opens 100 ms later
        var started: Intent? = null
        settle { started = started ?: shadowOf(activity).nextStartedActivity; started != null }

        assertEquals(EditNoteActivity::class.java.name, started!!.component!!.className)
        assertEquals("projectsInput", started!!.getStringExtra("direction"))
        assertEquals(project.id, (started!!.extras!!.get("project") as Project).id)
    }

    /** The choice of how to add a file (a premium choice): a subscriber's "add files" opens it, and its document button asks for a document. */
    @Test
    fun aSubscriberAddsAFileByPickingADocument() {
        EncryptedSharedPreferences.create("premium_preferences", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
            .edit().putBoolean("is_premium", true).commit()
        val activity = openSheet(newProject())

        compose.onNodeWithText(context.getString(R.string.add_files)).performClick()
        compose.onNodeWithText(context.getString(R.string.add_document_file)).performClick()
        var started: Intent? = null
        settle { started = started ?: shadowOf(activity).nextStartedActivity; started != null }

        assertEquals(Intent.ACTION_OPEN_DOCUMENT, started!!.action)
    }
}
