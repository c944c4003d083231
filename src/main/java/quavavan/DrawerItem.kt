/*
 * Draws one drawer entry for an AddOnOptionsItem, centred in a column that wraps its height. An
 * inactive item shows a clickable icon whose tint reflects its lock and compose flags, and a tap
 * calls the item's onClick. An active item calls its own compose() content in place of the icon.
 * The theme colours and one remembered interaction source are read before the branch.
 */
package quavavan

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.addon.AddOnOptionsItem
import app.icons.LocalThemeColors
import app.ui.modifier.adaptiveHeight
import app.ui.modifier.adaptiveSymmetricPadding as adaptivePaddingSymmetric

@Composable
fun DrawerItem(item: AddOnOptionsItem, modifier: Modifier) {
    val theme = LocalThemeColors.current
    // Remembered so the same source survives recomposition; the icon's clickable uses it for its
    // press and ripple state.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (!item.active) {
            val icon = painterResource(item.icon)
            val name = item.name
            // Clipping comes before clickable, so the bounded ripple stays inside the 10.dp
            // rounded corners. The padding added after clickable lies inside the touch area.
            val iconModifier = Modifier
                .adaptiveHeight(35.dp)
                .clip(RoundedCornerShape(10.dp))
            Icon(
                painter = icon,
                contentDescription = name,
                modifier = iconModifier
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(bounded = true, color = theme.rippleColor()),
                        onClick = { item.onClick() }
                    )
                    .adaptivePaddingSymmetric(5.dp),
                tint = if (item.passiveLock) theme.accentColor()
                else if (item.composeStatus) theme.contentColor().copy(alpha = 0.5f) else theme.contentColor()
            )
        } else {
            // Items that bring their own content render it instead of the icon
            Column {
                item.compose()
            }
        }
    }

}
