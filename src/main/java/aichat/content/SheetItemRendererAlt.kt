/*
 * Renders each index the same way SheetItemRenderer does, but passes a different number to M and
 * uses ListItemClickHandler as the click callback: the DismissHost at that index becomes an
 * OptionItem with its title, icon resource and handler.
 */
package aichat.content

import app.compose.DismissHost
import app.menu.ui.OptionItem

class SheetItemRendererAlt(
    val items: List<*>,
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(
        itemScopeArg: Any?,
        indexArg: Any?,
        composerArg: Any?,
        flagsArg: Any?,
    ) {
        val itemScope = itemScopeArg as K.e_2
        val index = (indexArg as Number).toInt()
        val composer = composerArg as c0.i_2
        val flags = (flagsArg as Number).toInt()
        val localFlags =
            if ((flags and 6) == 0) (if (composer.L(itemScope)) 4 else 2) or flags else flags
        val finalFlags = if ((flags and 48) == 0) localFlags or (if (composer.d(index)) 32 else 16) else localFlags
        // 147 keeps bit 1, bit 2, bit 16 and bit 128; with scope bits 2, index bits 16 and flags
        // carrying 128, the masked value is 146 and the second argument is false.
        if (composer.p(finalFlags and 1, (finalFlags and 147) != 146)) {
            // An index outside items throws, and an item that is not a DismissHost fails the cast.
            val item = items[index] as DismissHost
            composer.M(-1572450245)
            val title = item.title
            val itemChanged = composer.A(item)
            var onClick = composer.y()
            if (itemChanged || onClick === c0.i_2.a_2.a) {
                onClick = ListItemClickHandler(item)
                composer.q(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            OptionItem(
                title,
                onClick as () -> Unit,
                item.iconRes,
                null,
                false,
                composer,
                0,
                24,
            )
            composer.F()
        } else {
            composer.E()
        }
    }
}
