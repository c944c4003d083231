package app.ads2

import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.SavedStateHandle
import app.chat.events.FilesViewModel
import app.di3.focsComponent
import app.di3.settle
import app.di3.signedInOnline
import app.ai.chatlist.AIChatScreen
import com.google.firebase.auth.FirebaseAuth
import com.sun.net.httpserver.HttpServer
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.user.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Interstitial ads, as the AI chat screen counts its events: for a free user the screen asks for an ad, none fills here,
 * so the event passes with no ad and ad_prefs counts nothing; a Zenith subscriber's event passes at once, with no ad.
 */
@RunWith(RobolectricTestRunner::class)
class InterstitialAdTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val probes = mutableListOf<HttpServer>()

    @After
    fun stop() { probes.forEach { it.stop(0) }; System.clearProperty("focs.probe.url"); FirebaseAuth.getInstance().signOut() }

    private fun chatEventAs(zenith: Boolean): Pair<Boolean, Int> {
        probes += signedInOnline { uid, email -> User(uid, email, "Ada", zenithSubscription = zenith) }.second
        val chat = AIChat("", cleaned = false, archive = false, colorRandom = RandomColor(40, 120, 200), delayed = false,
            pin = false, projectID = "1", projectName = "Home", model = "gpt-4.1", timeStamp = 1L, chats = "[]")
        val chats = focsComponent().viewModel("ai.chat.viewmodel.AIChatsViewModel", SavedStateHandle(mapOf("aiChat" to chat))) as AIChatsViewModel
        val files = focsComponent().viewModel("app.chat.events.FilesViewModel", SavedStateHandle()) as FilesViewModel
        settle { chats.uiState.value.user != null }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AIChatScreen(chats, files) }
        compose.waitForIdle()
        chats.onEvent(AiChatIntent.InterstitialAdSignal(true))
        compose.waitForIdle()
        settle { !chats.uiState.value.interstitialAdSignal }
        val count = activity.getSharedPreferences("ad_prefs", Context.MODE_PRIVATE).getInt("event_count_aiChat_screen", 0)
        return chats.uiState.value.interstitialAdSignal to count
    }

    @Test
    fun aFreeUsersEventPassesWhileNoAdIsLoadedAndASubscribersAtOnce() {
        assertEquals(false to 0, chatEventAs(zenith = false))
        FirebaseAuth.getInstance().signOut()
        assertEquals(false to 0, chatEventAs(zenith = true))
    }
}
