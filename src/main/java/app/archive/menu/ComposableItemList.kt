package app.archive.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.menu.ui.OptionItem
import options.DismissHost

class ComposableItemList(val items: List<DismissHost>) {
    @Composable
    fun K.e_2.Item(index: Int) {
        val item = items[index]
        // Keyed on item, so the click lambda is rebuilt only when the item changes.
        val click = remember(item) { optionClick(item) }
        OptionItem(item.title, click, item.icon)
    }
}
