/*
 * Turns an index into a key by passing the index and the item at that index to a KeyProvider.
 */
package app.blocker.ui5

import keys.KeyProvider

class IndexedItemKeyLambda(
    val itemContent: Function2<*, *, *>,
    val items: List<Any?>,
    val kind: Int,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = (itemContent as KeyProvider).invoke(
        index,
        items[index],
    )
}
