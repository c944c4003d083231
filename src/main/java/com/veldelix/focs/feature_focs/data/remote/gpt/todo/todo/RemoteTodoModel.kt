package com.veldelix.focs.feature_focs.data.remote.gpt.todo.todo

/**
 * Holds the item list; each item has only a title and description.
 */
data class RemoteTodoModel (
    val items: List<Item>
) {
    data class Item(
        val title: String,
        val description: String
    )
}
