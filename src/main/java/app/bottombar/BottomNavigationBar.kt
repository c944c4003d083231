package app.bottombar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The home bottom bar's surface; the items are laid out in a row by content. */
@Composable
fun BottomNavigationBar(
    modifier: Modifier,
    backgroundColor: Color,
    contentColor: Color,
    elevation: Int,
    content: @Composable RowScope.() -> Unit
) {
    BottomNavigation(
        modifier = modifier,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation.dp,
        content = content
    )
}
