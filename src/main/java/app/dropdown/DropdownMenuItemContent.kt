package app.dropdown

import androidx.compose.ui.Modifier
import app.icons.ThemeColors
import app.chat.DropdownMenuModel
import app.ui.compose.IconButtonHelper
import app.ui.modifier.responsivePadding
import app.ui.modifier.responsiveSize
import app.resources.IconPainters as Painters

class DropdownMenuItemContent(
    val item: DropdownMenuModel,
    val colors: ThemeColors
) : (Any?, Any?, Any?) -> Unit {
    /**
     * All three arguments are ignored. The row depends only on item and colors.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val _item = item
        // The icon gets size 18 and the same padding arguments as the label below.
        IconButtonHelper.Icon(
            Painters.get(
                _item.icon, 0
            ), _item.label,
            modifier = Modifier.responsiveSize(18).responsivePadding(0f, 0f, 0f, 5f, 0f, 0f),
            tint = v0.s_2.i
        )

        styledText(
            modifier = androidx.compose.foundation.layout.f_2.a.responsivePadding(0f, 0f, 0f, 5f, 0f, 0f),
            text = _item.label,
            fontSize = 17,
            fontWeight = c1.B_2.g,
            color = colors.text(),
            extra = 5
        )
    }
}
