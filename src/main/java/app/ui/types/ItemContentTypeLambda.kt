package app.ui.types

/** A lazy list's content type per index: every item of [items] shares the default (null) type. */
class ItemContentTypeLambda(private val items: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
