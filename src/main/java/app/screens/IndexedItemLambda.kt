/*
 * Adapts a one-argument call into IndexedValueLambda.invoke, converting the number to an index and
 * passing items[index] alongside.
 */
package app.screens

import lists.IndexedValueLambda

class IndexedItemLambda(
    @JvmField val receiver: IndexedValueLambda,
    @JvmField val items: List<*>
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val index = (o as Number).toInt()
        return receiver.invoke(index, items.get(index))
    }
}
