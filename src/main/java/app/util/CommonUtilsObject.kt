package app.util

/** The URL check that callers reach as CommonUtils.isValidUrl. */
object CommonUtils {
    fun isValidUrl(url: String): Boolean = app.util.isValidUrl(url)

    fun truncateText(maxLength: Int, text: String): String = text.truncateText(maxLength)

    fun truncate(maxLength: Int, text: String): String = app.util.truncate(maxLength, text)
}
