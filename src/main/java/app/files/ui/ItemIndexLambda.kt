/*
 * Turns a grid index into a stable item key by passing the index and its list entry to the key
 * provider.
 */
package app.files.ui

import home.actions.ListItemKeyOrIdProvider

internal class ItemIndexLambda(private val keyProvider: ListItemKeyOrIdProvider, private val items: List<Any?>) :
    Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return keyProvider.invoke(index, item)
    }
}
