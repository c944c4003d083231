package app.options

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.addon.AddOnOptionsItem
import app.icons.ThemeColors

/** One options-menu row: the item's icon (when it has one), its name, then its own content. */
class OptionRowContent(
    private val kind: Int,
    private val item: AddOnOptionsItem,
    private val colors: ThemeColors
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (@Composable {
            if (item.icon != 0) {
                Icon(painterResource(item.icon), item.name, tint = colors.contentColor())
                Spacer(Modifier.width(10.dp))
            }
            Text(item.name, color = colors.contentColor(), modifier = if (item.weight > 0f) with(scope) { Modifier.weight(item.weight) } else Modifier)
            if (item.composeStatus) item.compose()
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}
