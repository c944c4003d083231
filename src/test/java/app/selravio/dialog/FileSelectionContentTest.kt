package app.selravio.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.di3.sign
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.file.FCSFile
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Importing a shared .fcs file: HomeActivity started the way FCSFileOpen hands it a read file (its data, name and
 * uri) asks on the projects tab whether to import it, and Yes stores the file's project; a newer version's file is not offered.
 */
@RunWith(RobolectricTestRunner::class)
class FileSelectionContentTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun anOpenedFcsFileIsOfferedAndYesImportsItsProject() {
        ActivityScenario.launch<HomeActivity>(opened("5.1.1")).use {
            compose.waitUntil(10_000) { Snapshot.sendApplyNotifications(); compose.onAllNodesWithText("garden.fcs").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Yes").performClick()
            compose.waitForIdle()
            val repository = focsComponent().projectRepository
            settle { runBlocking { repository.getAllProjects().first().isNotEmpty() } }
            assertEquals(listOf("Garden"), runBlocking { repository.getAllProjects().first().map { it.projectName } })
        }
    }

    /** A file from a newer version ("5.2.0" reads as 520 > 511) is not offered: the dialog opens on the file picker, with no Yes. */
    @Test
    fun aFileFromANewerVersionIsNotOffered() {
        ActivityScenario.launch<HomeActivity>(opened("5.2.0")).use {
            compose.waitUntil(10_000) { Snapshot.sendApplyNotifications(); compose.onAllNodesWithText("Phone").fetchSemanticsNodes().isNotEmpty() }
            assertEquals(0, compose.onAllNodesWithText("Yes").fetchSemanticsNodes().size)
        }
    }

    private fun opened(version: String): Intent {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
        context.getSharedPreferences("intro_screen_pref", Context.MODE_PRIVATE).edit().putBoolean("has_seen_intro", true).commit()
        context.getSharedPreferences("showcase_pref", Context.MODE_PRIVATE).edit().putBoolean("has_seen_showcase", true).commit()
        context.getSharedPreferences("skip_login_pref", Context.MODE_PRIVATE).edit().putBoolean("has_skipped_login", true).commit()
        val fcs = File(context.cacheDir, "garden.fcs").apply { writeBytes(ByteArray(4)) }
        val project = Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0, instantTaskNumber = 0,
            tick = 0, colorRandom = RandomColor(200, 120, 40), category = "Home", todoListTableName = null, timeStamp = 1L)
        val todo = Todo(todoName = "Dig", todoDescription = null, done = false, show = true, trash = false, projectID = "7",
            reminderStatus = false, timeValue = "", dateValue = "", alarmId = 0, timeStamp = 1L)
        val file = FCSFile(fileName = "garden.fcs", project = project, version = version, todos = listOf(todo), free = true)
        return Intent(context, HomeActivity::class.java).putExtra("fcsFileData", file).putExtra("fcsFileName", "garden.fcs")
            .putExtra("uri", Uri.fromFile(fcs))
    }
}
