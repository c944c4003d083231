package app.feature

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ActivityScenario
import app.di3.focsComponent
import app.di3.settle
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.views.FocsExplorer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import todo.ui.TodoClickAction

/** Adding a web-video to-do: the to-do keeps the video's address, and opening it embeds the YouTube player for that video in the explorer. */
@RunWith(RobolectricTestRunner::class)
class VideoEmbedTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aWebVideoTodoOpensTheEmbeddedPlayer() {
        val project = Project(projectName = "Learning", trash = false, archive = false, done = false, pin = false, unTick = 0,
            instantTaskNumber = 0, tick = 0, colorRandom = null, category = null, todoListTableName = null, timeStamp = 1L)
        project.id = runBlocking { component.projectRepository.insertProject(project); component.projectRepository.getAllProjects().first().single().id }
        val todos = component.viewModel("app.todo.viewmodel.TodoListViewModel", SavedStateHandle(mapOf("project" to project))) as TodoListViewModel
        val address = "https://www.youtube.com/watch?v=Xy12AbC&t=42"

        todos.onEvent(TodoViewAction.GetWebVideo(address, "Compose talk"))
        assertTrue(todos.uiState.value.isWebVideoSelected)
        todos.onEvent(TodoViewAction.Insert("Watch the talk", "", "${project.id}", false, "", "", 0, "webTodo", todos.uiState.value.todoMediaItemSingle))
        settle { runBlocking { component.todoRepository.fetchTodosForProject("${project.id}") }.isNotEmpty() }
        val stored = runBlocking { component.todoRepository.fetchTodosForProject("${project.id}") }.single()
        assertEquals("webVideo" to address, stored.todoMediaItem?.webType to stored.todoMediaItem?.videoUrl)

        val list = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        TodoClickAction(0, todos.uiState, list, stored).invoke()
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(FocsExplorer::class.java.name, opened.component!!.className)
        ActivityScenario.launch<FocsExplorer>(opened).use { scenario ->
            var shown = emptyList<WebView>()
            compose.waitUntil(5_000) {
                scenario.onActivity { shown = webViews(it.window.decorView) }
                shown.isNotEmpty()
            }
            val page = shadowOf(shown.single()).lastLoadDataWithBaseURL.data
            assertTrue(page, page.contains("<iframe src=\"https://www.youtube.com/embed/Xy12AbC\""))
            assertTrue(page, page.contains("Compose talk"))
        }
    }
}
