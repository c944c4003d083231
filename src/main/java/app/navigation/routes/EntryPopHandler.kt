/*
 * Sets both captured flags to true, then calls the handler's o with the entry, saveState and
 * options.
 */
package app.navigation.routes

import Q3.p_2
import T3.k_2
import kotlin.jvm.internal.Ref

class EntryPopHandler(
    val flagA: Ref.BooleanRef,
    val flagB: Ref.BooleanRef,
    val handler: k_2,
    val saveState: Boolean,
    val options: si.k_2,
) : Function1<p_2, Unit> {
    override fun invoke(entry: p_2) {
        flagA.element = true
        flagB.element = true
        handler.o(entry, saveState, options)
    }
}
