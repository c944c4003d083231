/*
 * Draws one chat row with selection highlighting and an animated removal. It remembers an accent
 * color, a relative date label and a background color. It then hands these, with the shared
 * states, to ChatItemRow inside AnimatedVisibility. When a delete is running and this chat's id is
 * among the selected ids, it sets isActive to false so the row shrinks and fades out over 500 ms.
 * It then sends RemoveAIChat for that id.
 */
package chatitem

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.project.Project
import events.UiEvent
import events.UiEventHandler
import events.UiEventSystemState
import extensions.toColor
import state.ProjectUiState
import theme.LocalAppColors
import app.util2.DeviceAppUtils
import java.text.SimpleDateFormat
import java.util.Date

@Composable
fun ChatItem(
    aiChat: AIChat,
    project: Project,
    uiState:State<ProjectUiState>,
    context:Context,
    isSelectionMode: Boolean,
    uiEventSystemState: State<UiEventSystemState>,
    onEvent: UiEventHandler
){
    // Starts visible; only the delete effect below sets it to false.
    var isActive by remember {
        mutableStateOf(true)
    }

    val colors = LocalAppColors.current

    // Keyed on nothing, so the color is computed on first composition only; a later change to
    // isSelectionMode or project.colorRandom leaves it as is. In selection mode, or when
    // colorRandom is null, colors.primary is used.
    val color = remember {
        mutableStateOf(
            if(!isSelectionMode){
                val colorRandom = project.colorRandom
                if (colorRandom != null) {
                    colorRandom.toColor()
                }else{
                    colors.primary
                }
            } else colors.primary
        )
    }

    // Formats the timestamp as day/month/year with a 12-hour clock, then passes that text to
    // formatRelativeDate; it is recomputed only when timeStamp changes.
    val date = remember(aiChat.timeStamp) {
        mutableStateOf(
            SimpleDateFormat("dd/MM/yy hh:mm a")
                .format(Date(aiChat.timeStamp))
                ?.let {
                    DeviceAppUtils.formatRelativeDate(context,
                        it
                    )
                }
        )
    }

    // Selected chats are highlighted more strongly than unselected ones
    val bgNC = remember(uiEventSystemState.value, colors.background) {
        // Four cases: selected in selection mode gives onBackground at 0.5 alpha, and selected
        // otherwise gives 0.1. Unselected gives surface in selection mode, or onBackground at 0.03
        // otherwise.
        mutableStateOf(
            if(uiEventSystemState.value.isSelectionActive
                && uiEventSystemState.value.selectedIds.contains(aiChat.id.toString())){
                if(isSelectionMode) colors.onBackground.copy(alpha = 0.5f)
                else colors.onBackground.copy(alpha = 0.1f)
            } else {
                if(isSelectionMode) colors.surface
                else colors.onBackground.copy(alpha = 0.03f)
            }
        )
    }

    // This runs as an effect, once each time both conditions come to
    // hold. Hiding the row first lets the exit animation play; ids are matched as strings.
    if(uiEventSystemState.value.isDeleting
        && uiEventSystemState.value.selectedIds.contains(aiChat.id.toString())) LaunchedEffect(Unit) {
        isActive = false
        onEvent.onEvent(UiEvent.RemoveAIChat(aiChat.id.toString()))
    }

    val interactionSource = remember {
        MutableInteractionSource()
    }

    AnimatedVisibility(
        visible = isActive,
        enter = expandVertically(tween(500)) + fadeIn(),
        exit = shrinkVertically(tween(500)) + fadeOut()
    ){
        ChatItemRow(
            uiState = uiState,
            colors = colors,
            interactionSource = interactionSource,
            project = project,
            onEvent = onEvent,
            uiEventSystemState = uiEventSystemState,
            aiChat = aiChat,
            context = context,
            backgroundColor = bgNC,
            isSelectionMode = isSelectionMode,
            color = color,
            date = date
        )
    }
}
