/*
 * Maps a grid index to the key KeyLambda gives for the title there.
 */
package ui.notes

class KeyedTitleLambda(
    private val keyLambda: KeyLambda,
    private val list: List<String>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        val label = list[index]
        return keyLambda(index, label)
    }
}
