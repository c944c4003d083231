package app.files.ui

/**
 * Returning null gives every item the same content type, so all cells share one reuse pool.
 */
internal class EmptyItemLambda(private val items: List<Any?>) :
    Function1<Int, Any?> {
    override fun invoke(it: Int): Any? {
        // The item is looked up, but no content type is used
        items[it]
        return null
    }
}
