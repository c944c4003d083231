package app.ai.chatlist

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import app.feature.handleRewind
import focs.explorer.viewmodel.FocsExplorerState
import focs.explorer.viewmodel.TodoDetailViewModel

/** A titled item of the chat list that points at its chat. */
class Topic(val chat_id: String?)

/** A chat entry of the chat list, by its chat id. */
class Chat(val chat_id: String?)

/**
 * After the taps of one burst (counted in controlsTimer) the player seeks back by 10 s a tap and
 * the count starts again from zero.
 */
@Suppress("UNCHECKED_CAST")
suspend fun TodoDetailViewModel.restartControlsTimer(player: State<*>, controlsTimer: MutableIntState) =
    handleRewind(player as State<FocsExplorerState>, this, controlsTimer)
