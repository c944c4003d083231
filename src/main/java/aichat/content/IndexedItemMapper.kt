/*
 * Same as IndexedItemInvoker, but the dispatcher is any two-argument function.
 */
package aichat.content

class IndexedItemMapper(
    val dispatcher: (Int, Any?) -> Any?,
    val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = dispatcher.invoke(index, items[index])
}
