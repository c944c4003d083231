/*
 * Draws one dropdown menu row: an icon of responsive size 18, painted from the item's icon in its
 * own colours because the tint is unspecified, followed by the label as text in the theme's text
 * colour. The icon and the text get the same responsive padding.
 */
package app.dropdown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.countries.styledText
import app.icons.ThemeColors
import app.menu.DropdownMenuModel
import androidx.compose.material3.Icon
import app.ui.modifier.responsivePadding
import app.ui.modifier.responsiveSize
import app.compose.IconPainters as Painters

class DropdownMenuItemContent(
    val item: DropdownMenuModel,
    val colors: ThemeColors
) : (Any?, Any?, Any?) -> Unit {
    /**
     * p1 and p3 are ignored. p2 must be the Composer, and any other type throws
     * ClassCastException. The label also serves as the icon's content description.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) = (@Composable {
        val _item = item
        Icon(
            Painters.icon(
                _item.icon
            ), _item.label,
            modifier = Modifier.responsiveSize(18).responsivePadding(0f, 0f, 0f, 5f, 0f, 0f),
            tint = Color.Unspecified
        )

        styledText(
            modifier = Modifier.responsivePadding(0f, 0f, 0f, 5f, 0f, 0f),
            text = _item.label,
            fontSize = 17,
            fontWeight = FontWeight.Normal,
            color = colors.text(),
        )
    } as (Composer, Int) -> Unit)(p2 as Composer, 0)
}
