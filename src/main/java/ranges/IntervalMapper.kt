/*
 * IntervalMapper turns one line of ProjectListUiState into index and size pairs, numbering items
 * from the line's firstIndex and sizing each one from the total span before it.
 */
package ranges

import java.util.ArrayList

import kotlin.jvm.internal.Lambda

class IntervalMapper(
    @JvmField val intervals: ProjectListUiState,
    @JvmField val mapper: ItemSizer
) : Lambda<List<Pair<Int, k1.a_2>>>(1), Function1<Int, List<Pair<Int, k1.a_2>>> {
    override fun invoke(itemIndex: Int): List<Pair<Int, k1.a_2>> {
        val item = intervals.lineAt(itemIndex)
        var index = item.firstIndex
        val units: List<TextUnit> = item.items
        val result = ArrayList<Pair<Int, k1.a_2>>(units.size)

        // Pair each item's index with the size computed from its running offset and span.
        var offset = 0
        for (i in 0 until units.size) {
            val span = units[i].span.toInt()
            // Example: firstIndex 5 with spans 2 and 1 gives (5, itemSize(0, 2)) and (6,
            // itemSize(2, 1)).
            val size = mapper.itemSize(offset, span)
            result.add(Pair(index, k1.a_2(size)))
            index++
            offset += span
        }
        return result
    }
}
