package app.todo.viewmodel

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ActivityScenario
import app.di3.focsComponent
import app.di3.settle
import com.sun.net.httpserver.HttpServer
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.TodoMediaItem
import com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.views.FocsExplorer
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import todo.ui.TodoClickAction

/** Adding a web-page to-do: the page at the typed URL gives the preview's title, description and image, which the to-do keeps; tapping the to-do opens that page in the explorer. */
@RunWith(RobolectricTestRunner::class)
class WebPageFetcherTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()
    private val page = """<html><head><title>Tab title</title><meta property="og:title" content="Sourdough at home">
        <meta name="description" content="A slow loaf in three days"><meta property="og:image" content="/img/loaf.png"></head>
        <body><h1>Bread</h1><p>First paragraph</p></body></html>"""
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/bread") { exchange ->
            val body = page.toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            exchange.sendResponseHeaders(200, body.size.toLong()); exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @After
    fun stop() { server.stop(0); System.clearProperty("jsoup.useHttpClient") }

    @Test
    fun theFetchedPagePreviewIsStoredWithTheTodo() {
        // Android's jsoup fetches over HttpURLConnection (there is no java.net.http); on this JVM it would take HttpClient
        System.setProperty("jsoup.useHttpClient", "false")
        val project = Project(projectName = "Kitchen", trash = false, archive = false, done = false, pin = false, unTick = 0,
            instantTaskNumber = 0, tick = 0, colorRandom = null, category = null, todoListTableName = null, timeStamp = 1L)
        project.id = runBlocking { component.projectRepository.insertProject(project); component.projectRepository.getAllProjects().first().single().id }
        val todos = component.viewModel("app.todo.viewmodel.TodoListViewModel", SavedStateHandle(mapOf("project" to project))) as TodoListViewModel
        val url = "http://127.0.0.1:${server.address.port}/bread"

        todos.onEvent(TodoViewAction.GetWebPage(url))
        settle { todos.uiState.value.isSuccesWebPage }
        val preview = todos.uiState.value.todoMediaItemSingle
        assertEquals(TodoMediaItem(url, "Sourdough at home", "A slow loaf in three days", "/img/loaf.png"), preview)
        assertEquals(true to false, todos.uiState.value.let { it.isWebPageSelected to it.isLoadingWebPage })

        todos.onEvent(TodoViewAction.Insert("Bake bread", "", "${project.id}", false, "", "", 0, "webTodo", preview))
        settle { runBlocking { component.todoRepository.fetchTodosForProject("${project.id}") }.isNotEmpty() }
        val stored = runBlocking { component.todoRepository.fetchTodosForProject("${project.id}") }.single()
        assertEquals("webTodo" to preview, stored.todoType to stored.todoMediaItem)

        // tapping the to-do opens its page in the explorer
        val list = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        TodoClickAction(0, todos.uiState, list, stored).invoke()
        ActivityScenario.launch<FocsExplorer>(shadowOf(list).nextStartedActivity).use { scenario ->
            var shown = emptyList<WebView>()
            compose.waitUntil(5_000) {
                scenario.onActivity { shown = webViews(it.window.decorView) }
                shown.isNotEmpty()
            }
            assertEquals(url, shadowOf(shown.single()).lastLoadedUrl)
        }

        val closedPort = java.net.ServerSocket(0).use { it.localPort }
        todos.onEvent(TodoViewAction.GetWebPage("http://127.0.0.1:$closedPort/gone"))
        settle { todos.uiState.value.isErrorWebPage }
        assertEquals(null, todos.uiState.value.todoMediaItemSingle)
    }
}
