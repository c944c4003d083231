package chatitem

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import C9.styledText
import app.todo.viewmodel.TodoState
import eventsystem.EventSystemViewModel
import M9.ClickAction
import Ya.LongClickAction
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.model.project.Project
import app.util.truncateText
import app.icons.ThemeColors
import app.common.JsonConverters.Companion.parseChats
import u9.heightRange
import u9.sidePadding
import u9.symmetricPadding
import u9.uniformPadding

class ChatItemView(
    private val uiState: State<TodoState>,
    private val theme: ThemeColors,
    private val interactionSource: MutableInteractionSource,
    private val project: Project,
    private val viewModel: EventSystemViewModel,
    private val selectionState: State<Boolean>,
    private val chat: AIChat,
    private val context: Context,
    private val highlightColor: MutableState<Color>,
    private val isActive: Boolean,
    private val accentColor: MutableState<Color>,
    private val subtitle: MutableState<String?>,
) {
    @Composable
    operator fun invoke(p1: AnimatedVisibilityScope) {
        val spacing = 5.dp
        // Reading uiState.value subscribes the row, so a change in loading recomposes it and
        // re-evaluates the click and ripple settings below.
        val isLoading = uiState.value.isLoading

        // The clip comes before background and combinedClickable, so the highlight and the ripple
        // both follow the rounded corners, which RoundedCornerShape(10) sets at 10 percent of the
        // shorter side.
        val itemModifier = Modifier
            .sidePadding(top = spacing, bottom = spacing)
            .heightRange(50, 80)
            .sidePadding(start = 15.dp, end = 15.dp)
            .clip(RoundedCornerShape(10))
            .background(highlightColor.value)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = if (!isLoading) ripple(bounded = true, color = theme.rippleColor) else null,
                enabled = !isLoading,
                onLongClick = LongClickAction(project, viewModel, selectionState, chat),
                onClick = ClickAction(selectionState, viewModel, chat, context, 6),
            )
            .wrapContentHeight()

        Box(modifier = itemModifier, contentAlignment = Alignment.BottomCenter) {
            Row(
                modifier = Modifier
                    .wrapContentHeight()
                    .symmetricPadding(8.dp, 8.dp)
                    .sidePadding(end = spacing),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives this box all the width the Row has left.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                    Column(
                        modifier = Modifier.uniformPadding(spacing),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The order of cases decides the color. An active chat always uses the
                        // theme text color. Otherwise, a projectID other than an empty string and
                        // the literal "null" selects the accent color, so a projectID of "null" is
                        // treated like no project.
                        val accentColorValue = when {
                            isActive -> theme.textColor
                            chat.projectID != "" && chat.projectID != "null" -> accentColor.value
                            else -> theme.textColor
                        }

                        // The title falls back in steps. A non-empty chatName is passed to
                        // truncateText with limit 60. An empty name uses the body of the first
                        // entry parsed from chats, with limit 40. Null chats, no entries or a null
                        // body give an empty title. Example: chatName "" with a first body "Hi"
                        // calls truncateText(40, "Hi").
                        var item = chat.chatName.run {
                            if (this.isNotEmpty()) truncateText(60, this)
                            else chat.chats?.let { parseChats(it).firstOrNull()?.body?.let { body -> truncateText(40, body) }.orEmpty() } ?: ""
                        }
                        styledText(
                            text = item,
                            fontSize = 17,
                            typographyRole = FontWeight.W800,
                            color = if (isActive) theme.textColor else accentColorValue
                        )

                        // The subtitle line appears only while subtitle holds a non-null value,
                        // and setting it to null removes the line on the next recomposition.
                        subtitle.value?.let {
                            styledText(
                                text = it,
                                padding = Modifier
                                    .sidePadding(top = spacing)
                                    .wrapContentSize(),
                                fontSize = 11,
                                typographyRole = FontWeight.W600,
                                color = theme.textColor,
                                textAlign = TextAlign.Start,
                                fontStyle = FontStyle.Normal,
                            )
                        }
                    }
                }
            }
        }
    }
}
