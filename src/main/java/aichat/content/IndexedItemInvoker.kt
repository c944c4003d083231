/*
 * Maps an index to dispatcher.invoke(index, items[index]); an out-of-range index throws.
 */
package aichat.content

import app.selravio.ui.LambdaDispatcher

internal class IndexedItemInvoker(
    val dispatcher: LambdaDispatcher,
    val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = dispatcher.invoke(index, items[index])
}
