package app.bottomsheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.icons.LocalThemeColors

/**
 * A sheet that slides up while [sheetState] is visible. With [showHandle] a handle bar sits on
 * top, and a tap on it asks to close the sheet.
 */
@Composable
fun ModalBottomSheet(
    modifier: Modifier,
    sheetState: AccessController,
    onDismissRequest: () -> Unit,
    showHandle: Boolean,
    content: @Composable ColumnScope.() -> Unit
) {
    val theme = LocalThemeColors.current
    AnimatedVisibility(sheetState.isVisible(), modifier, slideInVertically { it }, slideOutVertically { it }) {
        Column(
            Modifier.fillMaxWidth().clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)).background(theme.cardColor),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (showHandle) {
                Box(Modifier.padding(10.dp).size(40.dp, 5.dp).clip(RoundedCornerShape(3.dp)).background(theme.textColor)
                    .clickable(onClick = onDismissRequest))
            }
            content()
        }
    }
}
