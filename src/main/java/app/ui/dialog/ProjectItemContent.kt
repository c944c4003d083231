/*
 * Adds one animated item per category to a lazy list; each item shows a NameLabel bound to the
 * shared selectedCategory state, so choosing a label can fill the category field.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.modifier.animatedItem

// One label per category, bound to the category field
internal fun LazyListScope.projectItemContent(
    categoryList: List<String>,
    selectedCategory: MutableState<TextFieldValue>,
) {
    // The category text is the item key, so the list must not hold duplicates, because lazy lists
    // reject repeated keys.
    itemsIndexed(categoryList, key = { _, item -> item }) { _, category ->
        Box(
            Modifier
                .animatedItem()
        ) {
            NameLabel(
                category,
                nameState = selectedCategory,
            )
        }
    }
}
