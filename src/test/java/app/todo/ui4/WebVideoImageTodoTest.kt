package app.todo.ui4

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.goOnline
import app.di3.settle
import com.sun.net.httpserver.HttpServer
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import javax.imageio.ImageIO
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A web-video to-do with an image link, online: the save reads the image, stores the to-do, says so and closes the form. */
@RunWith(RobolectricTestRunner::class)
class WebVideoImageTodoTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/thumb.png") { it.sendResponseHeaders(200, png.size.toLong()); it.responseBody.use { body -> body.write(png) } }
        start()
    }

    @After
    fun stop() = server.stop(0)

    @Test
    fun theSavedToDoClosesTheFormAndShowsInTheList() {
        goOnline(context)
        val project = Project(projectName = "Garden", trash = false, archive = false, done = false, pin = false, unTick = 0, instantTaskNumber = 0,
            tick = 0, colorRandom = RandomColor(40, 120, 200), category = null, todoListTableName = null, timeStamp = 1L)
        project.id = runBlocking { focsComponent().projectRepository.insertProject(project); focsComponent().projectRepository.getAllProjects().first().single().id }
        Robolectric.buildActivity(TodoHomeActivity::class.java, Intent(context, TodoHomeActivity::class.java).putExtra("project", project)).setup()
        compose.onNodeWithContentDescription(context.getString(R.string.add_tasks)).performClick()
        compose.onNodeWithText(context.getString(R.string.add_tasks)).performClick()
        compose.onNodeWithText(context.getString(R.string.manual_todo_method)).performClick()
        compose.onNodeWithContentDescription(context.getString(R.string.link_icon_desc)).performClick()
        compose.onNode(hasSetTextAction() and hasText(context.getString(R.string.todo_title_hint))).performTextInput("Cat video")
        compose.onNode(hasSetTextAction() and hasText(context.getString(R.string.todo_web_video_url_hint))).performTextInput("https://www.youtube.com/watch?v=abc123")
        compose.onNode(hasSetTextAction() and hasText(context.getString(R.string.todo_web_page_url_hint)))
            .performTextInput("http://127.0.0.1:${server.address.port}/thumb.png")
        compose.onNodeWithContentDescription(context.getString(R.string.save_project_desc)).performClick()

        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(context.getString(R.string.todo_saved), ShadowToast.getTextOfLatestToast())
        compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithText("Cat video").assertExists()
        assertEquals("http://127.0.0.1:${server.address.port}/thumb.png",
            runBlocking { focsComponent().todoRepository.observeAllTodos().first() }.single().todoMediaItem?.imageUrl)
    }
}
