package app.files.ui

import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent
import android.app.Activity
import android.content.Context
import androidx.compose.runtime.State
import com.veldelix.focs.feature_focs.domain.model.files.Files
import kotlinx.coroutines.delay

/** Once this page has settled as the current one, stores its index and reports its file to the AI chats as the open one. */
internal suspend fun OpenAiChatFileEffect(
    isCurrentPage: State<Boolean>,
    files: List<Files>,
    file: Files,
    activity: Activity,
    callbacks: AIChatsViewModel
) {
    if (!isCurrentPage.value) return
    delay(50L)
    activity.getSharedPreferences("open_file_preferences", Context.MODE_PRIVATE).edit()
        .putInt("open_file_index", files.indexOf(file)).apply()
    callbacks.onEvent(AiChatIntent.ChangeCurrentOpenFiles(file))
}

/** The file card of an AI chat's file page is drawn for a subscribed user (zenith or lifetime) when true. */
val AIChatState.fileCardStyle: Boolean get() = user?.zenithSubscription == true || user?.lifetime == true
