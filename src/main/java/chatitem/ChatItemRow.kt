package chatitem

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.icons.ThemeColors
import app.todo.viewmodel.TodoState
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.project.Project
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel

/** The visible part of [ChatItem]: the row ([ChatItemView]) with the chat's title and [date] under it. */
@Composable
fun AnimatedVisibilityScope.ChatItemRow(
    uiState: State<TodoState>,
    colors: ThemeColors,
    interactionSource: MutableInteractionSource,
    project: Project,
    onEvent: EventSystemViewModel,
    uiEventSystemState: State<EventSystemState>,
    aiChat: AIChat,
    context: Context,
    backgroundColor: MutableState<Color>,
    isSelectionMode: Boolean,
    color: MutableState<Color>,
    date: MutableState<String?>,
) {
    val selecting = remember(uiEventSystemState) { derivedStateOf { uiEventSystemState.value.isSelectionActive } }
    ChatItemView(
        uiState, colors, interactionSource, project, onEvent, selecting, aiChat, context,
        backgroundColor, isSelectionMode, color, date,
    )(this)
}
