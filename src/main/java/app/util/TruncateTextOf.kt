package app.util

/** [text] cut to [maxLength] characters, as [String.truncateText] does it. */
fun truncateText(maxLength: Int, text: String): String = text.truncateText(maxLength)
