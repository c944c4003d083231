package app.projects.importing

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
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
import app.secure2.LocalPerformSecureRepository
import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure
import perform.secure.PerformSecureUseCase
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.presentation.features.home_features.projects.views.SaveToProjectActivity
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Two images shared into a project: SaveToProjectActivity hands them to the home, whose view model keeps them past
 * its first composition, so picking a project opens it with them and they are stored under it.
 */
@RunWith(RobolectricTestRunner::class)
class SharedImagesIntoProjectTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    private fun started(): Intent? {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        return shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
    }

    @Test
    fun twoSharedImagesAreStoredUnderThePickedProject() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        listOf("intro_screen_pref" to "has_seen_intro", "showcase_pref" to "has_seen_showcase", "skip_login_pref" to "has_skipped_login")
            .forEach { (file, key) -> context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, true).commit() }
        runBlocking {
            PerformSecureUseCase(LocalPerformSecureRepository(component.performSecureDatabase.secureRepository()))(
                PerformSecure(Base64.encodeToString(ByteArray(16) { it.toByte() }, Base64.NO_WRAP)))
            component.projectRepository.insertProject(Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0,
                instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(0, 120, 200), category = "Work", todoListTableName = null, timeStamp = 1L))
        }
        val images = listOf("a.png", "b.png").map { name -> Uri.fromFile(File(context.cacheDir, name).apply { writeBytes(ByteArray(300) { it.toByte() }) }) }
        val send = Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/png").putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(images))

        var home: Intent? = null
        ActivityScenario.launch<SaveToProjectActivity>(send.setClass(context, SaveToProjectActivity::class.java)).use {
            compose.waitUntil(5_000) { home = home ?: started(); home != null }
        }
        assertEquals(2, home!!.getParcelableArrayListExtra("uriListSaveProjects", Files::class.java)!!.size)

        var page: Intent? = null
        ActivityScenario.launch<HomeActivity>(home!!.setClass(context, HomeActivity::class.java)).use {
            compose.waitUntil(10_000) { Snapshot.sendApplyNotifications(); compose.onAllNodesWithText("Garden").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Garden").performClick()
            compose.waitUntil(5_000) { page = page ?: started(); page != null }
        }
        assertEquals(TodoHomeActivity::class.java.name, page!!.component?.className)
        ActivityScenario.launch<TodoHomeActivity>(page!!).use {
            settle { runBlocking { component.fileRepository.observeAllFiles().first().size == 2 } }
        }
        val stored = runBlocking { component.fileRepository.observeAllFiles().first() }
        val project = runBlocking { component.projectRepository.getAllProjects().first().single() }
        assertEquals(listOf("${project.id}", "${project.id}"), stored.map { it.projectID })
    }
}
