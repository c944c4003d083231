package aichat.bars

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.presentation.features.home_features.ai.views.AIChatActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

/** Dictating a chat message: with RECORD_AUDIO the chat bar's microphone starts the recognizer and its result fills the message field; without it only the permission is asked. */
@RunWith(RobolectricTestRunner::class)
class AIChatBottomBarVoiceTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val application = ApplicationProvider.getApplicationContext<Application>()
    private var tapped: SpeechRecognizer? = null

    private fun openChatAndTapTheMicrophone(): AIChatActivity {
        val chat = AIChat("Groceries", cleaned = false, archive = false, colorRandom = RandomColor(40, 120, 200), delayed = false,
            pin = false, projectID = "1", projectName = "Home", model = "gpt-4.1", timeStamp = 1L, chats = "[]")
        val activity = Robolectric.buildActivity(AIChatActivity::class.java,
            Intent(application, AIChatActivity::class.java).putExtra("aiChat", chat)).setup().get()
        val microphone = application.getString(R.string.chat_voice_input)
        compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription(microphone).fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
        // The bar makes a new recognizer on each composition; the tap starts the one of the last composition before it.
        tapped = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        compose.onNodeWithContentDescription(microphone).performClick()
        compose.waitForIdle()
        return activity
    }

    @Test
    fun withThePermissionTheRecognizedTextFillsTheMessageField() {
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        openChatAndTapTheMicrophone()
        val recognizer = shadowOf(tapped)
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognizer.lastRecognizerIntent?.action)

        recognizer.triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("Buy milk and eggs")) })
        compose.onNodeWithText("Buy milk and eggs").assertExists()
    }

    @Test
    fun withoutThePermissionOnlyThePermissionIsAsked() {
        val activity = openChatAndTapTheMicrophone()
        assertEquals(null, shadowOf(tapped).lastRecognizerIntent)
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
    }
}
