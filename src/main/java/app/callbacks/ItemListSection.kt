/*
 * Shows a row of three tappable icons, for deleting, for top task ok and for top task down ok, on
 * a background and with a ripple colour taken from the current theme. The caller supplies one
 * callback per icon. Each tap calls only that icon's callback. The row lays out whatever entries
 * the items list holds.
 */
package app.callbacks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veldelix.focs.R
import app.icons.IconResource
import app.icons.ThemeLocals
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize

object ItemListSection {

    @Composable
    fun showItemList(
        modifier: Modifier,
        onDismiss: () -> Unit,
        onUpOk: () -> Unit,
        onDownOk: () -> Unit,
        onTrash: () -> Unit
    ) {
        // Icons appear left to right in list order. The list is rebuilt on every recomposition so
        // the string resources follow configuration changes.
        val items = listOf(
            ActionItem(
                title = stringResource(id = R.string.delete),
                icon = IconResource.Trash.resId,
                contentDes = stringResource(id = R.string.trash),
                onClick = onTrash
            ),
            ActionItem(
                title = stringResource(id = R.string.top_task_ok_),
                icon = IconResource.UpOk.resId,
                contentDes = stringResource(id = R.string.top),
                onClick = onUpOk
            ),
            ActionItem(
                title = stringResource(id = R.string.top_task_down_ok_),
                icon = IconResource.DownOk.resId,
                contentDes = stringResource(id = R.string.down),
                onClick = onDownOk
            )
        )

        // One theme read supplies the row background, the icon tint and the ripple colour, so all
        // three icons share one look.
        val theme = ThemeLocals.current

        Row(
            modifier = modifier.background(theme.background(), shape = RectangleShape),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Because remember sits inside the loop, each icon keeps its own interaction source by
            // call position. That holds only while the list keeps a fixed length and order;
            // reordering would hand a remembered source to a different icon.
            items.forEach { item ->
                val interactionSource = remember { MutableInteractionSource() }

                val painter = painterResource(id = item.icon)
                val contentDes = item.contentDes
                val tint = theme.iconColor()

                // Modifiers apply outer to inner. The 10 horizontal padding spaces the icons
                // apart, size fixes a 28 box, and the 10.dp clip bounds the ripple. The final 3
                // padding sits inside the clickable area, so it shrinks the drawn icon without
                // shrinking the tap target.
                Icon(
                    painter = painter,
                    contentDescription = contentDes,
                    modifier = Modifier
                        .scaledPadding(horizontal = 10f)
                        .scaledSize(28f)
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = true, color = theme.rippleColor()),
                            onClick = item.onClick
                        )
                        .scaledPadding(horizontal = 3f),
                    tint = tint
                )
            }
        }
    }
}
