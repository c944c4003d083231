/*
 * Renders a chat header: a row holding an icon from a resource id, then a bubble showing a fixed
 * string resource on a tinted background. The tint comes from the chat's random color or from
 * theme colors, depending on highlighted, and is cached per colorKey. The caller owns every state
 * holder passed in; this composable only reads them.
 */
package aichat.content

import ai.chat.viewmodel.AIChatState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import dimens.adaptivePadding
import dimens.adaptiveSize
import dimens.adaptiveSymmetricPadding
import extensions.toComposeColor
import text.AppText
import app.icons.ThemeColors

@Composable
fun AIChatHeaderItem(
    uiState: State<AIChatState>,
    colors: ThemeColors,
    highlighted: MutableState<Boolean>,
    selectedIndex : MutableIntState,
    title : MutableState<String>
) {

    // Chat tint: the chat's random color when present, otherwise the theme color
    val bg = remember(uiState.value.colorKey) {
        // The tint is rebuilt only when colorKey changes. highlighted and aiChatSingle are read
        // inside this block, so a change to either one alone keeps the cached color. Alpha starts
        // at 0.1 and is raised only when a chat color exists.
        var alpha = 0.1f
        val color = if(!highlighted.value) {
            val chat = uiState.value.aiChatSingle
            val c = chat?.getColorRandom()
            // Example: not highlighted with a chat color gives that color at alpha 0.2. Not
            // highlighted with no chat, or a null color, gives colors.primary at 0.1. Highlighted
            // always gives colors.secondary at 0.1 without reading the chat.
            val base = if (c != null) {
                val converted = c.toComposeColor()
                alpha = 0.2f
                converted
            } else colors.primary
            base.copy(alpha = alpha)
        } else colors.secondary.copy(alpha = 0.1f)
        // Wrapped in mutableStateOf so the bubble below can read bg.value; nothing in this
        // composable writes to it.
        mutableStateOf(color)
    }

    // The end padding is zero, so only the symmetric horizontal padding sets the right edge. The
    // 40dp bottom padding is the gap below the bubble.
    Column(
        modifier = Modifier
            .adaptivePadding(end = 0.dp, bottom = 40.dp)
            .fillMaxWidth()
            .adaptiveSymmetricPadding(horizontal = 5.dp),
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .wrapContentSize()
                .adaptiveSymmetricPadding(horizontal = 5.dp)
                .adaptivePadding(start = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // selectedIndex is passed straight to painterResource, so it must hold a drawable
            // resource id, not a list position. title doubles as the icon's content description.
            Icon(
                painter = painterResource(selectedIndex.intValue) ,
                contentDescription = title.value ,
                modifier = Modifier
                    .adaptiveSize(22.dp),
                tint = Color.i
            )

            Spacer(
                modifier = Modifier
                    .height(2.dp)
            )

        }

        // clip comes before background, so the fill takes the rounded shape. Only the bottom-start
        // corner stays square.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomEnd = 10.dp))
                .background(bg.value)
                .wrapContentWidth()
                .wrapContentHeight()
                .adaptivePadding(start = 5.dp, top = 5.dp, end = 13.dp),
            verticalArrangement = Arrangement.Bottom
        ) {
            AppText(
                modifier = Modifier,
                text = stringResource(2131887172),
                fontSize = 12,
                fontWeight = FontWeight.o,
                color = colors.text,
                maxLines = 3
            )
        }

    }

}
