/*
 * Turns a two-argument key function over a list into a function of the index alone.
 */
package app.aichat3

class IndexedItemMapper(
    val key: (Int, Any?) -> Any?,
    val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside the list throws before the key function is called.
        return key(index, items[index])
    }
}
