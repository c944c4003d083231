/*
 * Reads the item at the given index, then always returns null.
 */
package app.blocker.ui5

class ItemAccessLambda(
    val items: List<Any?>,
    val kind: Int,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
