package blocker.service

// Content type of a list item: the item is read, but no type is given.
class ItemIndexLambda(private val list: List<Any>) : (Int)-> Any? {
    /**
     * An index outside the list still throws; the result is always null.
     */
    override fun invoke(index: Int): Any? {
        list[index]
        return null
    }
}
