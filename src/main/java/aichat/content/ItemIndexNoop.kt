package aichat.content

class ItemIndexNoop(
    val items: List<*>,
) : (Int) -> Any? {
    /**
     * An out-of-range index still throws, since the lookup runs.
     */
    override fun invoke(index: Int): Any? {
        // Looks the item up and yields no value.
        items[index]
        return null
    }
}
