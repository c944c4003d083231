package app.dalvoto

/** String tests in the argument order the decompiled callbacks use. */
object StringPredicates {
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
