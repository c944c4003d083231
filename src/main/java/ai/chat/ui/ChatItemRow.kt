package ai.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors

/**
 * One cell of the chat grid: the item as text on the theme's surface colour.
 */
@Composable
fun ChatItemRow(
    item: Any?,
    flag: MutableState<Boolean>,
    expanded: MutableState<*>,
    uiState: State<*>,
    colors: ThemeColors
) {
    Text(
        text = item.toString(),
        color = colors.text,
        modifier = Modifier.background(colors.surface).padding(8.dp)
    )
}
