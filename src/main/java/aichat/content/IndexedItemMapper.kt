package aichat.content

import app.lambdas.ListItemLambda

class IndexedItemMapper(
    val dispatcher: ListItemLambda,
    val items: List<*>,
) : (Int) -> Any? {
    /**
     * An index outside items throws IndexOutOfBoundsException before dispatching.
     */
    override fun invoke(index: Int): Any? = dispatcher.invoke(index, items[index])
}
