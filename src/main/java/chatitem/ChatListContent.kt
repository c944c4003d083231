/*
 * Builds the chat list's lazy content: an ItemRowContent item first, one item per chat, then a
 * trailing Spacer item. Each chat item is keyed by its id string, so the list can track rows
 * across reorders and removals. Each is drawn by a new ChatItemContent called with the item scope
 * and index.
 */
package chatitem

import android.app.Activity
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.project.Project
import events.UiEventHandler
import events.UiEventSystemState
import state.ProjectUiState

class ChatListContent(
    private val chats: List<AIChat>,
    private val onEvent: UiEventHandler,
    private val uiState: State<ProjectUiState>,
    private val project: Project,
    private val activity: Activity,
    private val isSelectionMode: Boolean,
    private val uiEventSystemState: State<UiEventSystemState>,
) :
    (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            // The fixed keys spacer0 and spacer1 must not equal any chat id string, since lazy
            // list keys have to be unique.
            item("spacer0") {
                ItemRowContent(uiState)
            }

            items(
                count = chats.size,
                key = ChatItemKeyLambda({ _, chat -> chat.id.toString() }, chats),
                contentType = ChatItemContentTypeLambda(chats)
            ) { index ->
                ChatItemContent(chats = chats,
                    onEvent = onEvent,
                    uiState = uiState,
                    uiEventSystemState = uiEventSystemState,
                    project = project,
                    activity = activity,
                    isSelectionMode = isSelectionMode
                )(this, index)
            }
            item("spacer1") {
                Spacer(modifier = Modifier)
            }
        }
    }
}
