package app.todo.parse

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.goOnline
import app.di3.settle
import app.di3.signUp
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoViewAction
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.user.User
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An AI to-do list from GPT keeps every item when a streamed chunk carries the end of one item and the start of the next. */
@RunWith(RobolectricTestRunner::class)
class GetTodoListStreamTest {
    /** A GPT host on this machine: the list of the prompt's "and"-parts, cut into 23-character chunks that straddle the items. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val prompt = Regex("\"content\":\"([^\"]*)\"").findAll(exchange.requestBody.readBytes().decodeToString()).last().groupValues[1]
            val list = "{\"todos\": [" + prompt.split(" and ").joinToString(", ") { "{\"title\": \"$it\", \"description\": \"for the trip\"}" } + "]}"
            exchange.responseHeaders.add("Content-Type", "text/event-stream")
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.bufferedWriter().use { out ->
                list.chunked(23).forEach { out.write("data: " + Gson().toJson(mapOf("choices" to listOf(mapOf("index" to 0, "delta" to mapOf("content" to it))))) + "\n\n") }
                out.write("data: [DONE]\n\n")
            }
        }
        start()
        System.setProperty("focs.gpt.url", "http://127.0.0.1:${address.port}/")
    }

    @After
    fun stop() { server.stop(0); System.clearProperty("focs.gpt.url"); FirebaseAuth.getInstance().signOut() }

    @Test
    fun aListStreamedInChunksAcrossItsItemsIsStoredWhole() {
        goOnline(ApplicationProvider.getApplicationContext<Context>())
        signUp { uid, email -> User(uid, email, "Ada", currentFCoin = 5_000) }
        val project = Project(projectName = "Trip", trash = false, archive = false, done = false, pin = false, unTick = 0,
            instantTaskNumber = 0, tick = 0, colorRandom = null, category = null, todoListTableName = null, timeStamp = 1L)
        project.id = runBlocking { focsComponent().projectRepository.insertProject(project); focsComponent().projectRepository.getAllProjects().first().single().id }
        val todos = focsComponent().viewModel("app.todo.viewmodel.TodoListViewModel", SavedStateHandle(mapOf("project" to project))) as TodoListViewModel
        settle { todos.uiState.value.user != null }

        todos.onEvent(TodoViewAction.ChangeTodoCreationAIModel("gpt-4.1-mini"))
        todos.onEvent(TodoViewAction.CreateRemoteTodoList("Pack bags and Buy tickets and Book hotel"))
        fun stored() = runBlocking { focsComponent().todoRepository.observeAllTodos().first() }.map { it.todoName }.sorted()
        settle { stored().size == 3 }
        assertEquals(listOf("Book hotel", "Buy tickets", "Pack bags"), stored())
    }
}
