package menu

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import app.ui.components.AppText
import app.ui.modifier.scaledSize

/** One entry of a picker menu: its label, its drawable and what choosing it does. */
class MenuOption(val title: String, val icon: Int, val onClick: () -> Unit)

/** A menu row for [option]: its icon, untinted so logos keep their colours, then its title; a tap calls [onClick]. */
@Composable
fun MenuOptionItem(option: MenuOption, colors: ThemeColors, onClick: () -> Unit) {
    DropdownMenuItem(
        text = { AppText(text = option.title, fontSize = 16, color = colors.textColor) },
        onClick = onClick,
        leadingIcon = {
            Icon(
                painter = painterResource(option.icon),
                contentDescription = option.title,
                modifier = Modifier.scaledSize(20.dp),
                tint = Color.Unspecified
            )
        }
    )
}
