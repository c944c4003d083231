package app.plans.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import app.ui.modifier.adaptiveSize

/** The mark inside a done step's timeline dot: in the background colour, or the error colour when [checkValue] is set. */
@Composable
fun ProjectPanel(checkValue: Boolean, themeColors: ThemeColors) {
    Box(
        modifier = Modifier
            .adaptiveSize(4.dp)
            .background(color = if (checkValue) themeColors.error else themeColors.background, shape = CircleShape)
    )
}
