/*
 * Fills a lazy dropdown list: a header item bound to the expanded flag and theme comes first, then
 * one row per entry of items. Every row gets the same select and dismiss callbacks, expanded state
 * and theme.
 */
package app.countries

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.icons.ThemeColors

class TypewriterLazyListContent(
    private val onDismiss: () -> Unit,
    private val onItemSelect: (Any) -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val items: List<Any?>,
    private val theme: ThemeColors,
) :
    (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        listScope.item {
            DropdownHeader(expandedState, theme)
        }
        // Rows receive a 1-based position, so the first entry gets 1, while the header holds list
        // slot 0. Null entries are passed through unchanged.
        listScope.items(items.size) { index ->
            val item = items[index]
            DropdownItemRow(
                item,
                onItemSelect,
                expandedState,
                theme,
                index + 1,
                onDismiss
            )

        }
    }
}
