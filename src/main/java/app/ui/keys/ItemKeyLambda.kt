package app.ui.keys

/** A lazy list's key per index: [keyOf] applied to the index and the item at that index. */
class ItemKeyLambda(
    private val kind: Int,
    private val keyOf: (Any?, Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(index, items[index])!!
}
