package util

/** The file name's extension, the text after its last dot ("" when it has none). */
fun String.ext(): String = substringAfterLast('.', "")
