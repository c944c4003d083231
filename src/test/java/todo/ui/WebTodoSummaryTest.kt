package todo.ui

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.di3.signedInOnline
import app.di3.stopOnline
import app.todo6.InsertTodoUseCase
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.domain.model.todo.TodoMediaItem
import com.veldelix.focs.feature_focs.domain.model.user.User
import com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.views.FocsExplorer
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A web to-do: tapped, its page opens in the explorer, whose Summary asks the model and stores the summary on the to-do. */
@RunWith(RobolectricTestRunner::class)
class WebTodoSummaryTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun webViewIn(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webViewIn(group.getChildAt(it)) } }

    @Test
    fun aWebTodosPageIsSummarizedIntoTheTodo() {
        val paragraph = "Roses want pruning in June: \"summary\": \"Cut roses back by a third in June.\" " + "and water them well at dawn. ".repeat(6)
        assertEquals("Cut roses back by a third in June.", summarize(paragraph))
    }

    @Test
    fun aSummaryThatClosesInTheChunkOfItsMarkerIsStoredWithoutTheScore() {
        // the answer's value, closing quote and score come in the same streamed chunk as its marker
        val paragraph = "Roses want pruning in June: {\"summary\": \"Prune.\",\"ai_score\":3} " + "and water them well at dawn. ".repeat(6)
        assertEquals("Prune.", summarize(paragraph))
    }

    /** Opens the garden's web to-do in the explorer, whose Summary reads a page holding [paragraph]; returns the summary stored on the to-do. */
    private fun summarize(paragraph: String): String? {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val online = signedInOnline { uid, email -> User(uid, email, "Ada", zenithSubscription = true) }.second
        val component = focsComponent()
        val garden = Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0,
            instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(0, 200, 0), category = "Home", todoListTableName = null, timeStamp = 1L)
        garden.id = runBlocking { component.projectRepository.insertProject(garden); component.projectRepository.getAllProjects().first().single().id }
        runBlocking {
            InsertTodoUseCase(component.todoRepository)(Todo(todoName = "Read about roses", todoType = "webTodo", todoDescription = null,
                done = false, show = true, trash = false, projectID = "${garden.id}", reminderStatus = false, timeValue = "", dateValue = "",
                alarmId = 0, timeStamp = 1000L, todoMediaItem = TodoMediaItem("http://127.0.0.1/roses", "Roses in June", "How to prune", null)))
        }
        Robolectric.buildActivity(TodoHomeActivity::class.java, Intent(context, TodoHomeActivity::class.java).putExtra("project", garden)).setup()
        settle { compose.onAllNodesWithText("Roses in June").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Roses in June").onFirst().performClick()

        // The row's tap (TodoCard) opens that to-do's page in the explorer's web viewer.
        val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(FocsExplorer::class.java.name, opened.component?.className)
        assertEquals("webViewer", opened.getStringExtra("toolsID"))
        assertEquals("http://127.0.0.1/roses", opened.getSerializableExtra("todo", Todo::class.java)!!.todoMediaItem!!.url)
        val explorer = Robolectric.buildActivity(FocsExplorer::class.java, opened).setup().get()
        compose.mainClock.advanceTimeBy(2500)
        val page = webViewIn(explorer.window.decorView)!!
        shadowOf(page).webChromeClient.onProgressChanged(page, 100)
        settle { compose.onAllNodesWithText("Placeholder").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Placeholder").onFirst().performClick()
        compose.waitForIdle()
        shadowOf(page).lastEvaluatedJavascriptCallback.onReceiveValue(JSONObject.quote("<html><head><title>Roses</title></head><body><p>$paragraph</p></body></html>"))

        settle { runBlocking { component.todoRepository.observeAllTodos().first() }.single().todoMediaItem?.summary.isNullOrEmpty() == false }
        online.stopOnline()
        return runBlocking { component.todoRepository.observeAllTodos().first() }.single().todoMediaItem?.summary
    }
}
