package app.util

/** The URL check that callers reach as CommonUtils.isValidUrl. */
object CommonUtils {
    fun isValidUrl(url: String): Boolean = app.util.isValidUrl(url)

    fun truncateText(maxLength: Int, text: String): String = text.truncateText(maxLength)
}
