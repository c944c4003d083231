package app.util

/** One entry of the chat grid, shown by its title. */
data class ChatItem(val title: String) {
    override fun toString(): String = title
}
