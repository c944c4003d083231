/*
 * Builds the content lambda for a lazy list: when called with the list scope, it adds one
 * OptionRow for each option. Both branches of `invoke` lay out items the same way. Only the key
 * object differs, and `variant` picks it.
 */
package app.trash.options

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

/** Fills a lazy list with the option items; [variant] picks the key and item layout. */
class LazyRowContent(
    private val options: List<Any>,
    private val variant: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // Only 0 takes the first branch; every other value, including negatives, takes the second
        // one.
        when (variant) {
            0 -> {
                val optionList = options
                // Compose needs each key produced for a list to be unique. Both key objects here
                // are built with the argument 1.
                lazyRow.items(
                    optionList,
                    key = ListItemKeyProvider(1),
                ) { element ->
                    OptionRow(element)
                }
            }

            else -> {
                val optionList = options
                lazyRow.items(
                    optionList,
                    key = LambdaDispatcher(1),
                ) { element ->
                    OptionRow(element)
                }
            }
        }
    }
}
