package aichat.bars

import ai.chat.viewmodel.AIChatsViewModel
import android.content.Intent
import android.content.pm.ShortcutManager
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import app.di3.focsComponent
import app.di3.settle
import app.icons.ThemeColors
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Pinning a chat shortcut and clearing a chat: the chat menu pins a launcher shortcut that opens the chat, and clearing sends the chat to the trash. */
@RunWith(RobolectricTestRunner::class)
class PinShortcutEffectTest {
    private val component = focsComponent()

    private fun stored() = runBlocking { component.aiChatDataBase.getAiChatDao().getAllChatsFlow().first() }.single()

    private fun storedChat(name: String): AIChat {
        runBlocking { component.aiChatDataBase.getAiChatDao().insertChat(AIChat(name, cleaned = false, archive = false,
            colorRandom = RandomColor(40, 120, 200), delayed = false, pin = false, projectID = "1", projectName = "Home",
            model = "gpt-4.1", timeStamp = 1L, chats = "[]")) }
        return stored()
    }

    @Test
    fun aPinnedChatShortcutOpensTheChatAndClearingTheChatBinsIt() {
        val chat = storedChat("Physics help")
        val chats = component.viewModel("ai.chat.viewmodel.AIChatsViewModel", SavedStateHandle(mapOf("aiChat" to chat))) as AIChatsViewModel
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val shortcuts = activity.getSystemService(ShortcutManager::class.java)!!

        // What the chat top bar's shortcut and clean menu items run.
        val isShortcutPinned = mutableStateOf(false)
        runBlocking { pinShortcut(mutableStateOf(false), chats.uiState, activity, mutableStateOf(Color.Blue), ThemeColors.Light,
            isShortcutPinned, mutableStateOf(false), mutableStateOf(true)) }
        val shortcut = shortcuts.pinnedShortcuts.single()
        assertEquals(listOf("${chat.id}", "Physics help", HomeActivity::class.java.name, Intent.ACTION_VIEW, "${chat.id}", true),
            listOf(shortcut.id, shortcut.shortLabel, shortcut.intent!!.component!!.className, shortcut.intent!!.action,
                shortcut.intent!!.getStringExtra("aiChatID"), isShortcutPinned.value))

        cleanChat(chats.uiState, activity, chats, mutableStateOf(true))
        settle { stored().cleaned == true }
        assertEquals(true, stored().cleaned)
    }

    @Test
    fun aChatWithoutNameOrMessagesIsPinnedUnderItsId() {
        val chat = storedChat("")
        val chats = component.viewModel("ai.chat.viewmodel.AIChatsViewModel", SavedStateHandle(mapOf("aiChat" to chat))) as AIChatsViewModel
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        runBlocking { pinShortcut(mutableStateOf(false), chats.uiState, activity, mutableStateOf(Color.Blue), ThemeColors.Light,
            mutableStateOf(false), mutableStateOf(false), mutableStateOf(true)) }
        assertEquals("${chat.id}", activity.getSystemService(ShortcutManager::class.java)!!.pinnedShortcuts.single().shortLabel)
    }
}
