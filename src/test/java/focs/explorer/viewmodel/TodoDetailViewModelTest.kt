package focs.explorer.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.goOnline
import app.di3.settle
import app.todo6.InsertTodoUseCase
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.domain.model.todo.TodoMediaItem
import com.veldelix.focs.feature_focs.domain.model.user.User
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Summarising a web to-do's page with AI (G2): the request stops at the FCoin and subscription gate for a signed-in
 * user with no coins and no plan, who is pointed at the upgrade; the to-do keeps no summary.
 */
@RunWith(RobolectricTestRunner::class)
class TodoDetailViewModelTest {
    private val component = focsComponent()

    @Test
    fun aSummaryWithoutCoinsOrPlanIsRefusedWithTheUpgradeMessage() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        goOnline(context)
        runBlocking { component.remoteUserRepository.signUp(User(email = "reader@example.com", userName = "Lea"), "secret1") }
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
        assertEquals(0, explorer.state.user!!.currentFCoin)

        val paragraph = "Rivers begin as small streams high in the hills, gathering rain and melting snow as they run downhill, " +
            "carving valleys and carrying sand and stones toward the lowlands and finally the sea."
        val html = "<html><head><title>Rivers</title></head><body><p>$paragraph</p><p>$paragraph</p></body></html>"
        // the web view hands the page's HTML over as a JavaScript string literal
        explorer.onEvent(SummaryAction.GetWebHTMLCode(JSONObject.quote(html), null))
        settle { explorer.state.paymentStatus }

        assertEquals(listOf(true, context.getString(R.string.upgrade_required), "zenith", "Rivers"),
            explorer.state.let { listOf(it.paymentStatus, it.paymentMessage, it.suggestedPlan, it.webTitle) })
        val stored = runBlocking { component.todoRepository.fetchTodosForProject("${project.id}") }.single()
        assertEquals("", stored.todoMediaItem?.summary)
    }
}
