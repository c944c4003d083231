package ui.notes

class NullTitleLambda(
    private val list: List<String>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // An out-of-range index throws here, just as it does in the key lambda.
        list[index]
        // All items share the default content type
        return null
    }
}
