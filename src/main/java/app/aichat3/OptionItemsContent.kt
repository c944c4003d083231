/*
 * Lazy-list item content that draws the menu entry at the given index as an option row with its
 * title and icon.
 */
package app.aichat3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.menu.ui.OptionItem
import app.menu.DropdownMenuModel

class OptionItemsContent(
    val list: List<DropdownMenuModel>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = list[index]
        // `remember` keyed on the item keeps one click handler across recompositions and builds a
        // new one when the entry at this index changes.
        val onClick = remember(item) { OptionItemClick(item) }
        OptionItem(item.title, onClick, item.iconRes)
    }
}
