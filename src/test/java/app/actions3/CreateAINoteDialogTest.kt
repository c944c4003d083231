package app.actions3

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.SpeechRecognizer
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.goOnline
import app.di3.settle
import app.di3.signUp
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteIntent
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.user.User
import com.veldelix.focs.feature_focs.presentation.features.home_features.notes.views.EditNoteActivity
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

/** The note editor's AI window: a spoken prompt sent with Add note makes the note's body and then its title, from a GPT host on this machine. */
@RunWith(RobolectricTestRunner::class)
class CreateAINoteDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val streamed = exchange.requestBody.readBytes().decodeToString().contains("\"stream\":true")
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
        System.setProperty("focs.gpt.url", "http://127.0.0.1:${address.port}/")
    }

    @After
    fun stop() { server.stop(0); System.clearProperty("focs.gpt.url"); FirebaseAuth.getInstance().signOut() }

    private fun stored() = runBlocking { focsComponent().noteRepository.getAllNotes().first() }.map { it.notName to it.notBody }

    @Test
    fun aSpokenPromptMakesTheNoteAndItsTitle() {
        goOnline(context)
        signUp { uid, email -> User(uid, email, "Ada", currentFCoin = 5_000) }
        shadowOf(context as Application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ActivityScenario.launch<EditNoteActivity>(Intent(context, EditNoteActivity::class.java)).use { scenario ->
            lateinit var notes: NoteEditorViewModel
            scenario.onActivity { notes = ViewModelProvider(it)[NoteEditorViewModel::class.java] }
            settle { notes.uiState.value.user != null }
            notes.onEvent(NoteIntent.ShowAICreateNoteWindow(true))
            compose.mainClock.autoAdvance = false
            compose.mainClock.advanceTimeBy(2_000)
            compose.onNodeWithContentDescription(context.getString(R.string.voice_input)).performClick()
            shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
                .triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("Plan a picnic")) })
            compose.onNodeWithText(context.getString(R.string.add_note)).performClick()
            compose.mainClock.autoAdvance = true
            settle { stored() == listOf("Picnic plan" to "# Picnic\n- bread") }
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("Picnic plan")).fetchSemanticsNodes().isNotEmpty() }
        }
        assertEquals(listOf("Picnic plan" to "# Picnic\n- bread"), stored())
    }
}
