package app.sqlite2

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Process
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.di3.signedInOnline
import app.todo6.InsertTodoUseCase
import com.google.firebase.auth.FirebaseAuth
import com.sun.net.httpserver.HttpServer
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.domain.model.user.User
import com.veldelix.focs.feature_focs.presentation.features.additional_features.task_based_blocker.views.BlockerProjectActivity
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

/**
 * The project blocker from the project page: the tools sheet's blocked-apps row opens it for a project with to-dos,
 * a picked app and two to-dos to tick start it, and ticking two of the project's to-dos ends it.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectBlockerFromToolsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()
    private var probe: HttpServer? = null

    @After
    fun stop() { probe?.stop(0); System.clearProperty("focs.probe.url"); FirebaseAuth.getInstance().signOut() }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun blocker() = runBlocking { component.blockerSettingsRepository.observeState().first() }.single()

    @Test
    fun aBlockerStartedWithTwoToDosEndsAfterTwoTicks() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        probe = signedInOnline { uid, email -> User(uid, email, "Ada", apexSubscription = true) }.second
        shadowOf(context.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        Settings.Secure.putString(context.contentResolver, "enabled_notification_listeners",
            "${context.packageName}/com.veldelix.focs.feature_focs.data.service.blocker_service.NotificationService")
        ShadowSettings.setCanDrawOverlays(true)
        val game = ApplicationInfo().apply { packageName = "com.example.game"; nonLocalizedLabel = "Game" }
        shadowOf(context.packageManager).apply {
            installPackage(PackageInfo().apply { packageName = game.packageName; applicationInfo = game })
            setApplicationIcon(game.packageName, BitmapDrawable(context.resources, Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)))
            addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = game.packageName; name = "Main"; applicationInfo = game; nonLocalizedLabel = "Game" }
            })
        }
        val project = Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0, instantTaskNumber = 0,
            tick = 0, colorRandom = RandomColor(200, 120, 40), category = "Home", todoListTableName = null, timeStamp = 1L)
        project.id = runBlocking { component.projectRepository.insertProject(project); component.projectRepository.getAllProjects().first().single().id }
        runBlocking {
            listOf("Dig", "Sow", "Water").forEachIndexed { i, name ->
                InsertTodoUseCase(component.todoRepository)(Todo(todoName = name, todoDescription = null, done = false, show = true, trash = false,
                    projectID = "${project.id}", reminderStatus = false, timeValue = "", dateValue = "", alarmId = 0, timeStamp = i + 1L))
            }
        }

        ActivityScenario.launch<TodoHomeActivity>(Intent(context, TodoHomeActivity::class.java).putExtra("project", project)).use { page ->
            compose.waitUntil(10_000) { shown("Water") && runBlocking { component.blockerSettingsRepository.observeState().first() }.isNotEmpty() }
            compose.onNodeWithText(context.getString(R.string.todo_top_bar_title)).performClick()
            compose.onAllNodesWithText(context.getString(R.string.blocked_apps))[0].performClick()
            var opened: Intent? = null
            compose.waitUntil(5_000) { page.onActivity { opened = opened ?: shadowOf(it).nextStartedActivity }; opened != null }
            assertEquals(BlockerProjectActivity::class.java.name, opened!!.component?.className)

            ActivityScenario.launch<BlockerProjectActivity>(opened).use {
                compose.waitUntil(5_000) { shown(context.getString(R.string.block_project_apps)) }
                compose.onAllNodesWithText(context.getString(R.string.block_project_apps)).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
                compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription("Game").fetchSemanticsNodes().isNotEmpty() }
                compose.onNodeWithContentDescription("Game").performClick()
                it.onActivity { a -> a.onBackPressedDispatcher.onBackPressed() }
                compose.waitUntil(5_000) { shown("Game") }

                compose.onAllNodesWithText(context.getString(R.string.block_project_rules)).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
                compose.waitUntil(5_000) { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isNotEmpty() }
                compose.onAllNodes(isToggleable())[0].performClick()
                compose.waitUntil(5_000) { compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).fetchSemanticsNodes().isNotEmpty() }
                compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0].performSemanticsAction(SemanticsActions.SetProgress) { it(2f) }
                compose.waitUntil(5_000) { shown(context.getString(R.string.block_project_steps, 2)) }
                compose.onNodeWithText(context.getString(R.string.save_rules)).performClick()
                compose.waitUntil(5_000) { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().isEmpty() }
                compose.onNodeWithContentDescription(context.getString(R.string.resume_blocker)).performClick()
                settle { blocker().pinned }
            }
            assertEquals(listOf(true, "2", "[\"com.example.game\"]"), blocker().let { listOf(it.pinned, it.note, it.color) })

            // the page follows the stored blocker, so two ticks end it (by the ticks' click action: two taps this close read as one)
            listOf("Dig", "Sow").forEachIndexed { i, name ->
                compose.onNode(hasContentDescription(context.getString(R.string.mark_done)) and hasAnySibling(hasText(name)), useUnmergedTree = true)
                    .performSemanticsAction(SemanticsActions.OnClick)
                settle { runBlocking { component.todoRepository.fetchTodosForProject("${project.id}") }.count { it.done } == i + 1 }
            }
            assertEquals(listOf(false, ""), blocker().let { listOf(it.pinned, it.note) })
        }
    }
}
