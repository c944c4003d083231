/*
 * Lays out one centred row: the countdown for the remaining time, then a dash and the active
 * block's name. Both are drawn in the colour held by colorState, so changing that colour recolours
 * both.
 */
package app.todo.ui5

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.todo.viewmodel.TodoState
import app.ui.responsive.ResponsiveText
import app.ui.modifier.responsivePadding

/**
 * finishedFlag is not read here. It is only passed down so the countdown can set it when it
 * reaches zero.
 */
@Composable
fun AnimatedVisibilityScope.RemainingTimeVisibility(uiState: State<TodoState>, remainingMillis: Long, finishedFlag: MutableState<Boolean>, colorState: MutableState<Color>) {
    Row(
        modifier = Modifier.responsivePadding(horizontal = 5.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // visible is always true, so the countdown is never hidden here. The wrapper supplies the
        // AnimatedVisibilityScope receiver that TimeSegmentsContent requires.
        AnimatedVisibility(
            visible = true,
            modifier = Modifier.wrapContentSize().responsivePadding(start = 5.dp)
        ) {
            TimeSegmentsContent(remainingMillis, finishedFlag, colorState)
        }
        ResponsiveText(
            modifier = Modifier.wrapContentSize(),
            text = " - " + uiState.value.activeBlock.name.toString(),
            fontSize = 20,
            fontWeight = FontWeight.SemiBold,
            color = colorState.value
        )
    }
}
