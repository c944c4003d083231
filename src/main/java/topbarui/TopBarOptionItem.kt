package topbarui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.icons.LocalThemeColors
import app.ui.components.AppText
import topbar.TopBarOption

/** Draws a top-bar option: its own content when it has one, else its icon, else its text. */
@Composable
fun TopBarOptionItem(option: TopBarOption, modifier: Modifier) {
    val colors = LocalThemeColors.current
    Box(
        modifier = modifier.clickable(enabled = !option.disabled, onClick = option.onClick),
        contentAlignment = Alignment.Center
    ) {
        when {
            option.content != null -> option.content.invoke()
            option.icon != 0 -> Icon(
                painter = painterResource(option.icon),
                contentDescription = option.textResource,
                tint = colors.text,
                modifier = Modifier.size((24 * option.weight).dp)
            )
            else -> AppText(text = option.textResource, color = colors.text)
        }
    }
}
