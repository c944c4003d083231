/*
 * Draws one navigation bar item as a 55dp box whose look depends on whether the item is selected.
 * A selected item shows a small accent-tinted icon inside a rounded, bordered, rippling box. An
 * unselected item shows a larger icon tinted with the inactive color. In both cases the icon
 * passes the shared showcaseItems state, the bar item and the context to a ShowcaseTargets
 * callback that runs whenever the icon is positioned.
 */
package showcase

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination
import app.common.CornerShapes
import showcase.ShowcaseTargets as ActionAdapter
import app.compose.PanelClickListener
import app.icons.ThemeColors
import app.navigation.routes2.RouteBarItem
import app.compose.IconPainters
import com.veldelix.focs.feature_focs.domain.model.extra.ShowcaseItem
import app.ui.modifier.adaptiveBorder
import app.ui.modifier.adaptivePadding
import app.ui.modifier.adaptiveSize

@Composable
fun ShowcaseBarItem(
    barItem: RouteBarItem,
    activateOn: Boolean,
    onClick: () -> Unit,
    colors: ThemeColors,
    showcaseItems: MutableState<List<ShowcaseItem>>,
    navDestination: NavDestination?,
    context: Context
) {
    val selected = barItem.selected
    val icon = barItem.icon
    val label = barItem.label

    // The outer click is turned off while the item is selected and has no indication, so a
    // selected item can only be clicked through the inner bordered box, which shows the ripple.
    Box(
        modifier = Modifier
            .background(PanelClickListener.panelBackground)
            .adaptiveSize(55.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = !selected,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center

    ) {
        if (selected) {

            // There is padding both before and after the border. The outer padding keeps the
            // border off the edges of the 55dp box, and the inner padding keeps the icon away from
            // the border. In the dp values passed, the 20dp icon plus 5dp on each side makes a
            // 30dp bordered area, and the outer padding brings it to 40dp.
            Box(
                modifier = Modifier
                    .adaptivePadding(5.dp)
                    .clip(CornerShapes.rounded)
                    .adaptiveBorder(2.dp, colors.accentColor(), CornerShapes.rounded)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true, color = colors.rippleColor()),
                        onClick = onClick
                    )
                    .adaptivePadding(5.dp)
            ) {
                Icon(
                    painter = IconPainters.painter(icon, 0),
                    contentDescription = label,
                    modifier = Modifier
                        .adaptiveSize(20.dp)
                        .onGloballyPositioned(
                            onGloballyPositioned = remember(showcaseItems, barItem, context) {
                                // Because of the remember keys, the callback is built again only
                                // when showcaseItems, barItem or context changes.
                                ActionAdapter.getOnGloballyPositionedCallback(
                                    showcaseItems = showcaseItems,
                                    navItem = barItem,
                                    ctx = context
                                )
                            }
                        ),
                    tint = colors.accentColor()
                )
            }

        } else {
            Box(
                modifier = Modifier
                    .adaptivePadding(5.dp)
            ) {
                // When activateOn is false, barItem.inactiveIcon must be non-null, or the !!
                // throws.
                Icon(
                    painter = IconPainters.painter(if (activateOn) icon else barItem.inactiveIcon!!, 0),
                    contentDescription = label,
                    modifier = Modifier
                        .adaptiveSize(35.dp)
                        .onGloballyPositioned(
                            onGloballyPositioned = remember(showcaseItems, barItem, context) {
                                // Unselected items use a different ShowcaseTargets callback from
                                // selected ones.
                                ActionAdapter.getUnselectedOnGloballyPositionedCallback(
                                    showcaseItems = showcaseItems,
                                    navItem = barItem,
                                    ctx = context
                                )
                            }
                        ),
                    tint = colors.inactiveColor()
                )
            }
        }


    }
}
