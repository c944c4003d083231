/*
 * Stores each CoroutineContext.Element it receives into firstArg at index secondArg.element,
 * advancing that shared index.
 */
package app.ui.dropdown

import kotlin.jvm.internal.Ref

internal class DropdownMenuLambda(
    @JvmField val firstArg: Array<kotlin.coroutines.CoroutineContext.Element?>,
    @JvmField
    val secondArg: Ref.IntRef
) :
    (Unit, kotlin.coroutines.CoroutineContext.Element) -> Unit {
    override fun invoke(
        p1: Unit,
        p2: kotlin.coroutines.CoroutineContext.Element
    ) {
        // Post-increment places the element at the current index before advancing it. An index at
        // or past firstArg.size throws.
        firstArg[secondArg.element++] = p2
    }
}
