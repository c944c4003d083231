/*
 * Returns each grid item cast to String, so a link is its own key.
 */
package ui.notes

class ItemTypeLambda : Function2<Int, Any, Any> {
    override fun invoke(index: Int, item: Any): Any {
        val link = item as String
        return link
    }
}
