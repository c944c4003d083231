package textformat

/** The text without markup tags, its runs of white space each made one space. */
fun stripFormatting(text: String): String =
    text.replace(Regex("<[^>]*>"), "").replace(Regex("\\s+"), " ").trim()
