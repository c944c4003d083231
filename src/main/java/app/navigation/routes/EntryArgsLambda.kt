/*
 * Sets flag, then calls handler.a with startEntry and the entries gathered since the previous
 * call.
 */
package app.navigation.routes

import android.os.Bundle
import kotlin.jvm.internal.Ref
import Q3.p_2
import T3.k_2

class EntryArgsLambda(
    val flag: Ref.BooleanRef,
    val entries: ArrayList<p_2>,
    val startIndex: Ref.IntRef,
    val handler: k_2,
    val args: Bundle?,
) : Function1<p_2, Unit> {
    override fun invoke(startEntry: p_2) {
        this.flag.element = true
        val i = entries.indexOf(startEntry)
        val addedEntries = if (i != -1) {
            // The slice runs from startIndex through startEntry, and startIndex then moves past
            // it. For example, startIndex 1 and i 3 pass entries 1 to 3 and leave startIndex at 4.
            // An absent entry passes an empty list.
            val newEntries = entries.subList(
                this.startIndex.element,
                i + 1
            )
            this.startIndex.element += newEntries.size
            newEntries
        } else {
            emptyList()
        }
        this.handler.a(startEntry.b, this.args, startEntry, addedEntries)
    }
}
