package focs.explorer.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.goOnline
import app.di3.settle
import app.di3.signUp
import app.todo6.InsertTodoUseCase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.domain.model.todo.TodoMediaItem
import com.veldelix.focs.feature_focs.domain.model.user.User
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.json.JSONObject
import webpage.WebPageEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Summarising a web to-do's page with AI: the request stops at the FCoin and subscription gate for a signed-in
 * user with no coins and no plan, who is pointed at the upgrade; the to-do keeps no summary; a reader with FCoin is charged what the finished summary spent.
 */
@RunWith(RobolectricTestRunner::class)
class TodoDetailViewModelTest {
    private val component = focsComponent()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** A signed-in reader with [coins] FCoin asks GPT 4.1 for the summary of a web to-do's page. */
    private fun summarise(coins: Int): Pair<TodoDetailViewModel, Project> {
        goOnline(context)
        signUp { uid, email -> User(uid, email, "Lea", currentFCoin = coins) }
        val project = Project(projectName = "Reading", trash = false, archive = false, done = false, pin = false, unTick = 0,
            instantTaskNumber = 0, tick = 0, colorRandom = null, category = null, todoListTableName = null, timeStamp = 1L)
        project.id = runBlocking { component.projectRepository.insertProject(project); component.projectRepository.getAllProjects().first().single().id }
        val page = TodoMediaItem("http://127.0.0.1:8080/rivers.html", "Rivers", "How rivers form", null)
        val todo = runBlocking {
            InsertTodoUseCase(component.todoRepository)(Todo(todoName = "Read about rivers", todoDescription = null, done = false, show = true,
                trash = false, projectID = "${project.id}", reminderStatus = false, timeValue = "", dateValue = "", alarmId = 0,
                timeStamp = 1L, todoType = "webTodo", todoMediaItem = page))
            component.todoRepository.fetchTodosForProject("${project.id}").single()
        }
        val explorer = component.viewModel("focs.explorer.viewmodel.TodoDetailViewModel",
            SavedStateHandle(mapOf("todo" to todo, "project" to project))) as TodoDetailViewModel
        settle { explorer.state.user?.userName == "Lea" }
        assertEquals(coins, explorer.state.user!!.currentFCoin)

        val paragraph = "Rivers begin as small streams high in the hills, gathering rain and melting snow as they run downhill, " +
            "carving valleys and carrying sand and stones toward the lowlands and finally the sea."
        // Firebase AI's stand-in answers with the prompt, so the page's own text holds the summary the model would write.
        val answer = "In short: {\"summary\": \"Rivers carve valleys on their way to the sea.\", \"ai_score\": 0.1} That is the whole of it, told plainly."
        val html = "<html><head><title>Rivers</title></head><body><p>$paragraph</p><p>$paragraph $answer</p></body></html>"
        explorer.onEvent(WebPageEvent.ModelChanger("GPT 4.1"))
        // the web view hands the page's HTML over as a JavaScript string literal
        explorer.onEvent(SummaryAction.GetWebHTMLCode(JSONObject.quote(html), null))
        return explorer to project
    }

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun aSummaryWithoutCoinsOrPlanIsRefusedWithTheUpgradeMessage() {
        val (explorer, project) = summarise(0)
        settle { explorer.state.paymentStatus }

        assertEquals(listOf(true, context.getString(R.string.upgrade_required), "zenith", "Rivers"),
            explorer.state.let { listOf(it.paymentStatus, it.paymentMessage, it.suggestedPlan, it.webTitle) })
        val stored = runBlocking { component.todoRepository.fetchTodosForProject("${project.id}") }.single()
        assertEquals("", stored.todoMediaItem?.summary)
    }

    @Test
    fun aFinishedSummaryChargesTheReaderWhatItSpent() {
        val (explorer, _) = summarise(5_000)
        fun coins() = runBlocking { FirebaseFirestore.getInstance().collection("users").document(explorer.state.user!!.uid).get().await() }.toObject(User::class.java)!!.currentFCoin
        settle { coins() < 5_000 }
        val charged = explorer.state.fcoinAmountForDeductionAfterTimer
        assertEquals(listOf(true, 5_000 - charged), listOf(charged > 0, coins()))
    }

    @Test
    fun aCancelledPageSummaryStopsWithItsCoroutine() {
        val explorer = component.viewModel("focs.explorer.viewmodel.TodoDetailViewModel", SavedStateHandle()) as TodoDetailViewModel
        var carriedOn = false
        runBlocking { launch { cancel(); SetWebHtmlCodeGeminiJob(JSONObject.quote("<p>Rivers</p>"), "", explorer).invoke(); carriedOn = true } }
        runBlocking { launch { cancel(); SetWebHtmlCodeJob(JSONObject.quote("<p>Rivers</p>"), "", explorer).invoke(); carriedOn = true } }
        assertEquals(false, carriedOn)
    }
}
