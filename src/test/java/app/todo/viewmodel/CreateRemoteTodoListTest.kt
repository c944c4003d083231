package app.todo.viewmodel

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.di3.CountingGptHost
import app.di3.focsComponent
import app.di3.goOnline
import app.di3.settle
import app.di3.signUp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.user.User
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** An AI to-do list: with no user the pay check refuses the prompt and nothing is sent; a signed-in user with FCoin gets the streamed list stored as to-dos and is charged for it; on the project page the add button's AI sheet sends the typed prompt. */
@RunWith(RobolectricTestRunner::class)
class CreateRemoteTodoListTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val host = CountingGptHost()

    @After
    fun stop() { host.stop(); FirebaseAuth.getInstance().signOut() }

    /** A GPT host on this machine, set as focs.gpt.url: each "and"-part of the prompt comes back as one item of the JSON list, streamed in small pieces. */
    private fun listHost(): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val prompt = Regex("\"content\":\"([^\"]*)\"").findAll(exchange.requestBody.readBytes().decodeToString()).last().groupValues[1]
            val pieces = listOf("{\"todos\": [") + prompt.split(" and ").flatMap { listOf("{\"title\": \"", it, "\", \"description\": \"", "for the picnic\"},") } + "]}"
            exchange.responseHeaders.add("Content-Type", "text/event-stream")
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.bufferedWriter().use { out ->
                pieces.forEach { out.write("data: " + Gson().toJson(mapOf("choices" to listOf(mapOf("index" to 0, "delta" to mapOf("content" to it))))) + "\n\n") }
                out.write("data: [DONE]\n\n")
            }
        }
        start()
        System.setProperty("focs.gpt.url", "http://127.0.0.1:${address.port}/")
    }

    private fun newProject() = Project(projectName = "Home", trash = false, archive = false, done = false, pin = false, unTick = 0,
        instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(40, 120, 200), category = null, todoListTableName = null, timeStamp = 1L).also { project ->
        project.id = runBlocking { focsComponent().projectRepository.insertProject(project); focsComponent().projectRepository.getAllProjects().first().single().id }
    }

    private fun stored() = runBlocking { focsComponent().todoRepository.observeAllTodos().first() }

    private fun todosOfANewProject() =
        focsComponent().viewModel("app.todo.viewmodel.TodoListViewModel", SavedStateHandle(mapOf("project" to newProject()))) as TodoListViewModel

    @Test
    fun withoutAUserAnAIListPromptMakesNoTodoAndSendsNothing() {
        val todos = todosOfANewProject()
        todos.onEvent(TodoViewAction.ChangeTodoCreationAIModel("gpt-4.1-mini"))
        todos.onEvent(TodoViewAction.CreateRemoteTodoList("A picnic on Saturday"))
        settle { todos.uiState.value.isLoading }
        settle { !todos.uiState.value.isLoading }
        Thread.sleep(300)
        assertEquals(listOf(false, false, 0), with(todos.uiState.value) { listOf(createAILoading, spentActive, fCoinSpent) })
        assertEquals(emptyList<Any>(), stored())
        assertEquals(0, host.requests.get())
    }

    @Test
    fun aSignedInUserWithFCoinGetsTheStreamedListAsTodos() {
        val server = listHost()
        goOnline(ApplicationProvider.getApplicationContext<Context>())
        val uid = signUp { uid, email -> User(uid, email, "Ada", currentFCoin = 5_000) }
        val todos = todosOfANewProject()
        settle { todos.uiState.value.user != null }

        todos.onEvent(TodoViewAction.ChangeTodoCreationAIModel("gpt-4.1-mini"))
        todos.onEvent(TodoViewAction.CreateRemoteTodoList("Buy bread and Pack the blanket"))
        fun coins() = runBlocking { FirebaseFirestore.getInstance().collection("users").document(uid).get().await() }.toObject(User::class.java)!!.currentFCoin
        settle { stored().size == 2 && coins() < 5_000 }
        server.stop(0)
        val stored = stored().sortedBy { it.todoName }
        assertEquals(listOf("Buy bread" to "ai", "Pack the blanket" to "ai"), stored.map { it.todoName to it.createType })
        assertEquals(listOf(todos.uiState.value.projectSingle.id.toString()), stored.map { it.projectID }.distinct())
        assertEquals(5_000 - todos.uiState.value.fCoinSpent, coins())
    }

    @Test
    fun aGeminiModelStreamsTheListThroughFirebaseAI() {
        // Firebase AI's stand-in answers with the prompt's own text, so the prompt is the list.
        goOnline(ApplicationProvider.getApplicationContext<Context>())
        signUp { uid, email -> User(uid, email, "Ada", currentFCoin = 5_000) }
        val todos = todosOfANewProject()
        settle { todos.uiState.value.user != null }

        todos.onEvent(TodoViewAction.ChangeTodoCreationAIModel("gemini-2.5-flash-preview-05-20"))
        todos.onEvent(TodoViewAction.CreateRemoteTodoList("{\"title\": \"Water the plants\", \"description\": \"on the balcony\"}"))
        settle { stored().isNotEmpty() && !todos.uiState.value.createAILoading }
        val stored = stored()
        assertEquals(listOf(Triple("Water the plants", "on the balcony", "ai")), stored.map { Triple(it.todoName, it.todoDescription, it.createType) })
        assertEquals(listOf(true, true, 0), with(todos.uiState.value) { listOf(spentActive, scrollSignal, host.requests.get()) })
    }

    @Test
    fun aSubscriberSeesTheListAgainWhenTheFCoinUsageCannotBeRecorded() {
        // The backend that records a subscriber's FCoin usage cannot be reached here, so the charge fails.
        goOnline(ApplicationProvider.getApplicationContext<Context>())
        signUp { uid, email -> User(uid, email, "Ada", zenithSubscription = true, currentFCoin = 5_000, hanging = false) }
        val todos = todosOfANewProject()
        settle { todos.uiState.value.user != null }

        todos.onEvent(TodoViewAction.ChangeTodoCreationAIModel("gemini-2.5-flash-preview-05-20"))
        todos.onEvent(TodoViewAction.CreateRemoteTodoList("{\"title\": \"Water the plants\", \"description\": \"on the balcony\"}"))
        settle { stored().isNotEmpty() && !todos.uiState.value.createAILoading }
        settle { todos.uiState.value.isLoading }
        settle { !todos.uiState.value.isLoading }
        assertEquals(listOf("Water the plants"), stored().map { it.todoName })
        assertEquals(false, todos.uiState.value.isLoading)
    }

    @Test
    fun onTheProjectPageTheAISheetSendsTheTypedPromptAndTheListIsStored() {
        val server = listHost()
        val context = ApplicationProvider.getApplicationContext<Context>()
        goOnline(context)
        signUp { uid, email -> User(uid, email, "Ada", currentFCoin = 5_000) }
        val page = Robolectric.buildActivity(TodoHomeActivity::class.java, Intent(context, TodoHomeActivity::class.java).putExtra("project", newProject())).setup().get()
        val todos = ViewModelProvider(page)[TodoListViewModel::class.java]
        settle { todos.uiState.value.user != null }

        compose.onNodeWithContentDescription(context.getString(R.string.add_tasks)).performClick()
        compose.onNodeWithText(context.getString(R.string.add_tasks)).performClick()
        compose.onNodeWithText(context.getString(R.string.ai_todo_method)).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Buy bread and Pack the blanket")
        compose.onAllNodesWithContentDescription(context.getString(R.string.ai_todo_method)).onLast().performClick()
        settle { stored().size == 2 }
        server.stop(0)

        assertEquals(listOf("Buy bread", "Pack the blanket"), stored().map { it.todoName }.sorted())
        compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
    }
}
