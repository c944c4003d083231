/*
 * Renders one lazy-list row from a DismissHost item as an OptionItem, taking its click handler
 * from optionAltClick instead of optionClick.
 */
package app.archive.menu

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.menu.ui.OptionItem

class ComposableItemListAlt(val items: List<DismissHost>) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val item = items[index]
        // changed stores the item and reports a difference; Empty means first composition, so the
        // handler is rebuilt only then or on item change.
        val itemChanged = composer.changed(item)
        var click = composer.rememberedValue()
        if (itemChanged || click == Composer.Empty) {
            click = optionAltClick(item)
            composer.updateRememberedValue(click)
        }
        @Suppress("UNCHECKED_CAST")
        (@Composable { OptionItem(item.title, click as () -> Unit, item.icon, null, false) } as (Composer, Int) -> Unit)(composer, 0)
    }
}
