/*
 * Returns itemContent's result for an index and the item at that index.
 */
package app.projects.ui


class IndexedItemLambda(
    private val itemContent: ListItemKeyProvider, private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        val item = items[p1]
        return itemContent.invoke(p1, item)
    }
}
