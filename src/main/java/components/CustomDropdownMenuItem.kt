package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.icons.LocalThemeColors

/** One row of the app's drop-down menus: [content] in a row that runs [onClick] when tapped, tinted while [selected]. */
@Composable
fun CustomDropdownMenuItem(
    onClick: () -> Unit,
    modifier: Modifier,
    selected: Boolean,
    contentPadding: PaddingValues,
    content: @Composable RowScope.() -> Unit,
) {
    val tint = if (selected) LocalThemeColors.current.accent.copy(alpha = 0.1f) else androidx.compose.ui.graphics.Color.Transparent
    Row(
        modifier.clickable(onClick = onClick).background(tint).padding(contentPadding),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
