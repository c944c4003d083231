/*
 * Draws one add-on option either as a tappable tinted icon or as the item's own composable
 * content, chosen by its composeStatus flag. The caller's modifier is applied to the outer column,
 * which only wraps its width.
 */
package app.project.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentWidth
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
import app.dimens.responsivePadding
import app.dimens.responsiveSize
import app.icons.ThemeLocals

@Composable
internal fun PlanItemRow(
    item: AddOnOptionsItem,
    modifier: Modifier,
) {
    val colors = ThemeLocals.colors.current
    Column(
        modifier = modifier.wrapContentWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (item.composeStatus) {
            false -> {
                // Clipping comes before clickable, so the bounded ripple stays inside the rounded
                // corners. Padding comes after it, so the whole 35-unit square stays tappable
                // while the icon is drawn inset. The tint follows item.active: primary when true,
                // secondary otherwise.
                Icon(
                    painter = painterResource(item.icon),
                    contentDescription = item.name,
                    modifier = Modifier
                        .responsiveSize(35f)
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = true, color = colors.rippleColor),
                            onClick = { item.onClick() }
                        )
                        .responsivePadding(5f),
                    tint = if (item.active) colors.primary else colors.secondary
                )
            }

            // When composeStatus is true, nothing here adds a click handler or tint; the item's
            // compose block supplies all of it.
            true -> Column { item.compose() }
        }
    }
}
