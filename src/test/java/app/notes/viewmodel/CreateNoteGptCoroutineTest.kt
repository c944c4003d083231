package app.notes.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.goOnline
import app.di3.settle
import app.di3.signUp
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.veldelix.focs.feature_focs.domain.model.user.User
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Writing a note and its title with AI: the editor's pay check lets only a loaded user who can pay through; the streamed reply becomes the note's body, then its title. */
@RunWith(RobolectricTestRunner::class)
class CreateNoteGptCoroutineTest {
    private val requests = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString().also(requests::add)
            val streamed = body.contains("\"stream\":true")
            exchange.responseHeaders.add("Content-Type", if (streamed) "text/event-stream" else "application/json")
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.bufferedWriter().use { out ->
                if (streamed) {
                    listOf("# Picnic\n", "- bread").forEach { out.write("data: " + Gson().toJson(mapOf("choices" to listOf(mapOf("index" to 0, "delta" to mapOf("content" to it))))) + "\n\n") }
                    out.write("data: [DONE]\n\n")
                } else out.write(Gson().toJson(mapOf("usage" to mapOf("total_tokens" to 9), "choices" to listOf(mapOf("message" to mapOf("role" to "assistant", "content" to "Picnic plan"))))))
            }
        }
        start()
    }

    @After
    fun stop() { server.stop(0); System.clearProperty("focs.gpt.url"); FirebaseAuth.getInstance().signOut() }

    private fun editor() = focsComponent().viewModel("app.notes.viewmodel.NoteEditorViewModel", SavedStateHandle()) as NoteEditorViewModel

    /** The pay check, as the AI note dialog runs it before it asks for the note. */
    private fun allowed(editor: NoteEditorViewModel) = editor.viewModelScope.async(Dispatchers.IO) { editor.isPromptAllowed("Plan a picnic") }
        .also { job -> settle { job.isCompleted } }.getCompleted()

    private fun signedInEditor(): NoteEditorViewModel {
        goOnline(ApplicationProvider.getApplicationContext())
        signUp { uid, email -> User(uid, email, "Ada", currentFCoin = 5_000) }
        return editor().also { notes -> settle { notes.uiState.value.user != null } }
    }

    private fun saved() = runBlocking { focsComponent().noteRepository.getAllNotes().first() }.map { it.notBody }

    @Test
    fun theReplyBecomesTheNoteOnlyForAUserWhoCanPay() {
        System.setProperty("focs.gpt.url", "http://127.0.0.1:${server.address.port}/")
        val offline = editor()
        assertEquals(false, allowed(offline))
        offline.onEvent(NoteIntent.GenerateAINote("Plan a picnic", null))
        settle { false }
        assertEquals(listOf(0, false), listOf(requests.size, offline.uiState.value.createAILoading))

        val notes = signedInEditor()
        assertEquals(true, allowed(notes))
        notes.onEvent(NoteIntent.GenerateAINote("Plan a picnic", null))
        settle { notes.uiState.value.aiNoteTitle == "Picnic plan" && saved().isNotEmpty() }
        assertEquals(listOf(listOf("# Picnic\n- bread"), "Picnic plan", 2), listOf(saved(), notes.uiState.value.aiNoteTitle, requests.size))
    }

    @Test
    fun aGeminiNoteIsStreamedByGeminiAndTitledByGpt() {
        System.setProperty("focs.gpt.url", "http://127.0.0.1:${server.address.port}/")
        val notes = signedInEditor()
        notes.onEvent(NoteIntent.ChangeCreationAIModel("gemini-2.5-flash-preview-05-20"))
        notes.onEvent(NoteIntent.GenerateAINote("Plan a picnic by the lake", null))
        settle { notes.uiState.value.aiNoteTitle == "Picnic plan" && saved().isNotEmpty() }
        assertEquals(listOf(listOf("Plan a picnic by the lake"), "Picnic plan", 1), listOf(saved(), notes.uiState.value.aiNoteTitle, requests.size))
    }
}
