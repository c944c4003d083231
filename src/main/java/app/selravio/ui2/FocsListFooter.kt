/*
 * Same layout as the main list, but with DropDownItemAlt rows and the lastItemAlt entry appended;
 * each string is its own key, so repeated strings are not allowed.
 */
package app.selravio.ui2

import androidx.compose.foundation.lazy.LazyListScope

class FocsListFooter(
private val items: List<String>,
private val color: Long
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) = with(scope) {

        items(
            count = items.size,
            key = { user ->
                items[user]
            },
            contentType = { null }
        ) { user ->

            DropDownItemAlt(
                item = items[user],
                color = color
            )
        }

        item(content = FocsListSingletons.lastItemAlt)
    }
}
