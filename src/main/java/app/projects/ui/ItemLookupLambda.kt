/*
 * Returns null for every index, but reads items first, so an out-of-range index throws.
 */
package app.projects.ui

class ItemLookupLambda(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        items[p1]
        return null
    }
}
