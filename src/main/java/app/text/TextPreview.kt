package app.text

/** The first [count] lines of [text], for a card's short preview of a longer body. */
fun takeFirstLines(text: String, count: Int = 2): String = text.lineSequence().take(count).joinToString("\n")

fun String.takeFirstLines(): String = takeFirstLines(this)
