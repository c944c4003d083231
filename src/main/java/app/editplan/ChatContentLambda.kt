/*
 * Two composables for the chat screen: one draws the action bar shown while chats are selected,
 * and the other draws the "typing" bubble in the message list. Both read Compose `State` objects
 * passed in by the caller, so they recompose when that state changes. The action bar routes open
 * and select-all through helper functions that receive the scope, chat list and state. Cancel and
 * delete go straight to the view model. The bubble's tint is computed once per chat key and is
 * then only read while drawing.
 */
package app.editplan

import ai.chat.viewmodel.AIChatState
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import eventsystem.EventSystemState as ChatState
import eventsystem.EventSystemViewModel as ChatViewModel
import chatbar.ChatActionBar
import app.util.toColor as toColorLong
import app.ui.modifier.responsivePadding
import app.ui.modifier.responsivePadding as responsivePaddingOf
import kotlinx.coroutines.CoroutineScope
import loaders.ProgressLoader
import app.icons.ThemeColors
import util.isToggled

@Composable
internal fun AnimatedVisibilityScope.ChatActionsContent(
    state: State<ChatState>,
    scope: CoroutineScope,
    chats: List<*>,
    viewModel: ChatViewModel
) {
    // This value is read from `state.value` during composition, so the bar's "all selected" look
    // follows each new `ChatState`.
    val allSelected = state.value.allSelected
    ChatActionBar(
        onOpen = { openSelectedChat(scope, chats, state, viewModel) },
        onSelectAll = { selectAllChats(viewModel, chats, state) },
        onCancel = { viewModel.cancelSelection() },
        onDelete = { viewModel.deleteSelectedChats() },
        allSelected = allSelected
    )
}

@Composable
internal fun LazyItemScope.TypingIndicatorItem(
    state: State<AIChatState>,
    theme: ThemeColors,
    toggleState: MutableState<*>,
    indicatorColor: MutableState<Color>
) {
    // Bubble tint derived from the current chat, refreshed when the chat key changes
    val bubbleColor = remember(state.value.chatKey) {
        // The tint is chosen in this order. If toggled, use the tertiary color at 0.1 alpha.
        // Otherwise use the chat's `colorRandom` at 0.2 alpha, or the default color at 0.1 alpha
        // when there is no chat or no `colorRandom`. For example, an untoggled state with a null
        // chat gives `defaultColor()` with alpha 0.1. Because the remember key is only `chatKey`,
        // a change to `toggleState` or `theme` alone keeps the old tint.
        val color = if (!isToggled(toggleState)) {
            val chat = state.value.chat
            if (chat != null) {
                val colorRandom = chat.colorRandom
                if (colorRandom != null) {
                    colorRandom.toColorLong().copy(alpha = 0.2f)
                } else {
                    theme.defaultColor().copy(alpha = 0.1f)
                }
            } else {
                theme.defaultColor().copy(alpha = 0.1f)
            }
        } else {
            theme.tertiaryColor().copy(alpha = 0.1f)
        }
        // The tint is wrapped in a state holder that is only read below through `.value` and never
        // written in this function.
        mutableStateOf(color)
    }

    val cornerRadius = 10.dp
    // The outer box takes the full width and uses `CenterEnd`, which pushes the bubble to the end
    // edge after a top offset of 40.
    Box(
        modifier = Modifier
            .responsivePaddingOf(start = 0, top = 40)
            .fillMaxWidth()
            .responsivePadding(5.dp),
        contentAlignment = Alignment.CenterEnd
    ) {
        // `clip` comes before `background`, so the fill takes the clipped shape. That shape leaves
        // only the bottom-start corner square, which gives the bubble a tail corner.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = cornerRadius, topEnd = cornerRadius, bottomEnd = cornerRadius))
                .background(bubbleColor.value, RectangleShape)
                .wrapContentWidth()
                .wrapContentHeight()
                .responsivePadding(2.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            Box(
                modifier = Modifier.responsivePadding(cornerRadius),
                contentAlignment = Alignment.Center
            ) {
                // The loader draws three dots of size 8 in `indicatorColor`, which the caller owns
                // and can change independently of the bubble tint.
                ProgressLoader(color = indicatorColor.value, dotSize = 8, dotCount = 3)
            }
        }
    }
}
