/*
 * Maps a grid index to its key by passing the link at that index through ItemTypeLambda.
 */
package ui.notes

class KeyedLinkLambda(
    private val typeLambda: ItemTypeLambda,
    private val list: List<String>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        val keyLambda = list[index]
        return typeLambda(index, keyLambda)
    }
}
