package app.todo.ui4

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.secure2.LocalPerformSecureRepository
import com.sun.net.httpserver.HttpServer
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.presentation.features.home_features.todo.todos.views.TodoHomeActivity
import java.io.File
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
import perform.secure.PerformSecureUseCase

/**
 * The to-do kinds of the insert form, from the project page's add button: a link as the title makes a web page to-do
 * with the page's title, description and image; the form's link mode makes a web video to-do from a video link, and image and
 * video to-dos from a picked file.
 */
@RunWith(RobolectricTestRunner::class)
class TodoInsertScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/garden") { exchange ->
            val body = """<html><head><meta property="og:title" content="Garden tips"><meta property="og:description" content="Tomatoes on a balcony">
                <meta property="og:image" content="http://127.0.0.1/tomato.png"></head><body></body></html>""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            exchange.sendResponseHeaders(200, body.size.toLong()); exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() { server.stop(0); System.clearProperty("jsoup.useHttpClient") }

    private fun stored(name: String): Todo? = runBlocking { focsComponent().todoRepository.observeAllTodos().first() }.firstOrNull { it.todoName == name }

    private fun projectPage(): Activity = Project(projectName = "Home", trash = false, archive = false, done = false, pin = false, unTick = 0,
        instantTaskNumber = 0, tick = 0, colorRandom = RandomColor(40, 120, 200), category = null, todoListTableName = null, timeStamp = 1L).let { project ->
        project.id = runBlocking { focsComponent().projectRepository.insertProject(project); focsComponent().projectRepository.getAllProjects().first().single().id }
        Robolectric.buildActivity(TodoHomeActivity::class.java, Intent(context, TodoHomeActivity::class.java).putExtra("project", project)).setup().get()
    }

    /** Opens the manual form, in link mode when [links]. */
    private fun openForm(links: Boolean) {
        compose.onNodeWithContentDescription(context.getString(R.string.add_tasks)).performClick()
        compose.onNodeWithText(context.getString(R.string.add_tasks)).performClick()
        compose.onNodeWithText(context.getString(R.string.manual_todo_method)).performClick()
        if (links) compose.onNodeWithContentDescription(context.getString(R.string.link_icon_desc)).performClick()
    }

    private fun save(name: String) {
        compose.onNodeWithContentDescription(context.getString(R.string.save_project_desc)).performClick()
        settle { stored(name) != null }
    }

    @Test
    fun aLinkTitleMakesAWebPageTodoAndAVideoLinkAWebVideoTodo() {
        // Android's jsoup fetches over HttpURLConnection (there is no java.net.http); on this JVM it would take HttpClient
        System.setProperty("jsoup.useHttpClient", "false")
        projectPage()
        val url = "http://127.0.0.1:${server.address.port}/garden"
        openForm(links = false)
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(url)
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Tomatoes on a balcony")).fetchSemanticsNodes().isNotEmpty() }
        save(url)
        val page = stored(url)!!
        assertEquals(listOf("webTodo", "webPage", "Garden tips", "Tomatoes on a balcony", "http://127.0.0.1/tomato.png"),
            with(page) { listOf(todoType, todoMediaItem?.webType, todoMediaItem?.title, todoMediaItem?.description, todoMediaItem?.imageUrl) })

        openForm(links = true)
        compose.onNode(hasSetTextAction() and hasText(context.getString(R.string.todo_title_hint))).performTextInput("Cat video")
        compose.onNode(hasSetTextAction() and hasText(context.getString(R.string.todo_web_video_url_hint))).performTextInput("https://www.youtube.com/watch?v=abc123")
        save("Cat video")
        assertEquals(listOf("webTodo", "webVideo", "https://www.youtube.com/watch?v=abc123"),
            with(stored("Cat video")!!) { listOf(todoType, todoMediaItem?.webType, todoMediaItem?.videoUrl) })
    }

    @Test
    fun aPickedImageOrVideoMakesItsKindOfTodo() {
        val key = ByteArray(16) { (it * 7).toByte() }
        runBlocking { PerformSecureUseCase(LocalPerformSecureRepository(focsComponent().performSecureDatabase.secureRepository()))(
            PerformSecure(Base64.encodeToString(key, Base64.NO_WRAP))) }
        val page = projectPage()
        /** Opens the link mode, names the to-do, and answers the Nth picker (video 0, image 1) with [file]. */
        fun pick(name: String, picker: Int, file: File) {
            openForm(links = true)
            compose.onNode(hasSetTextAction() and hasText(context.getString(R.string.todo_title_hint))).performTextInput(name)
            compose.onAllNodesWithContentDescription(context.getString(R.string.experimental_mode))[picker].performClick()
            val request = shadowOf(page).nextStartedActivityForResult
            shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            compose.waitForIdle()
            save(name)
        }
        pick("Beach photo", 1, File(context.cacheDir, "beach.jpg").apply { writeBytes(ByteArray(3000) { (it % 251).toByte() }) })
        pick("Surf clip", 0, File(context.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(4000) { (it % 13).toByte() }) })
        assertEquals(true, stored("Beach photo")!!.imageTodo!!.imageFilesURI!!.endsWith(".fcrpt"))
        assertEquals(listOf("videoTodo", true), with(stored("Surf clip")!!) { listOf(todoType, videoTodo!!.videoFilesURI!!.endsWith(".fcrpt")) })
    }
}
