package app.ai.chatlist

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import app.feature.handleRewind
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import focs.explorer.viewmodel.FocsExplorerState
import focs.explorer.viewmodel.TodoDetailViewModel

/** A titled item of the chat list that points at its chat. */
class Topic(val chat_id: String?)

/** A chat entry of the chat list: the list's items are the stored chats. */
typealias Chat = AIChat

/** The chat's id as the selection holds it (null while the chat is not stored). */
val AIChat.chat_id: String? get() = id?.toString()

/**
 * After the taps of one burst (counted in controlsTimer) the player seeks back by 10 s a tap and
 * the count starts again from zero.
 */
@Suppress("UNCHECKED_CAST")
suspend fun TodoDetailViewModel.restartControlsTimer(player: State<*>, controlsTimer: MutableIntState) =
    handleRewind(player as State<FocsExplorerState>, this, controlsTimer)
