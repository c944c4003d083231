/*
 * Renders one chat row of a lazy list. Given the item scope and an index, it wraps that chat's
 * ChatItem in a Box whose modifier comes from animateListItem. It passes along the shared states,
 * handler and selection flag it was built with.
 */
package chatitem

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.project.Project
import events.UiEventHandler
import events.UiEventSystemState
import modifiers.animateListItem
import state.ProjectUiState

class ChatItemContent(
    private val chats: List<AIChat>,
    private val onEvent: UiEventHandler,
    private val uiState: State<ProjectUiState>,
    private val uiEventSystemState: State<UiEventSystemState>,
    private val project: Project,
    private val activity: Activity,
    private val isSelectionMode: Boolean
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException if index is outside chats, so the caller's item count
        // must match this list.
        val chat = chats[index]

        Box(
            modifier = lazyItemScope.animateListItem(Modifier)
        ) {
            ChatItem(
                aiChat = chat,
                project = project,
                uiState = uiState,
                context = activity,
                isSelectionMode = isSelectionMode,
                uiEventSystemState = uiEventSystemState,
                onEvent = onEvent
            )
        }
    }
}
