/*
 * Renders one add-on option as a centred full-width column holding either a tappable tinted icon
 * or the option's own composable content, with colours taken from the current theme.
 */
package ai.chat.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import app.addon.AddOnOptionsItem
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import app.icons.LocalThemeColors

@Composable
fun ItemRow(
    item: AddOnOptionsItem,
    modifier: Modifier
) {
    // Read from the composition local, so the row recomposes when the provided theme colours
    // change.
    val color = LocalThemeColors.current
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When composeStatus is false the item shows its icon, tinted accent if active and muted
        // otherwise, and tapping it calls item.onClick.
        if (!item.composeStatus) {
            // Modifier order matters: clip comes before clickable so the bounded ripple stays
            // inside the rounded corners, and the padding after clickable sits inside the touch
            // area around the icon.
            Icon(
                painter = painterResource(item.icon),
                contentDescription = item.name,
                modifier = Modifier
                    .scaledSize(35)
                    .clip(RoundedCornerShape(10))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true, color = color.primary()),
                        onClick = { item.onClick() }
                    )
                    .scaledPadding(5),
                tint = if (item.active) color.accent() else color.muted(),
            )
        } else {
            // Items with their own content render it instead of the icon
            Column { item.compose() }
        }
    }
}
