package app.keys

/**
 * Key of a lazy-list row taken from its (index, item) pair. The rows are keyed by their position,
 * so two equal items never share a key.
 */
class ItemKey(val kind: Byte, val arity: Int) : (Int, Any?) -> Any {
    override fun invoke(index: Int, item: Any?): Any = index
}
