package app.util

/** The URL check that callers reach as CommonUtils.isValidUrl. */
object CommonUtils {
    fun isValidUrl(url: String): Boolean = app.util.isValidUrl(url)

    fun truncateText(maxLength: Int, text: String): String = text.truncateText(maxLength)

    fun truncate(maxLength: Int, text: String): String = app.util.truncate(maxLength, text)

    /** The host of a link, as the to-do cards show it. */
    fun extractDomain(url: String): String = app.util.extractDomain(url)
    fun domainOf(url: String): String = app.util.extractDomain(url)
    fun extractHost(url: String): String = app.util.extractDomain(url)

    /** The card's name for [truncate]: at most [maxLength] characters, then "...". */
    fun padSingleDigit(maxLength: Int, text: String): String = app.util.truncate(maxLength, text)

    /** A stored yyyy/MM/dd date in the locale's medium form, as a step's reminder line shows it. */
    fun formatDate(dateString: String): String = dateString.formatDate()

    /** A picked date in the form the to-do's date field stores. */
    fun formatDate(calendar: java.util.Calendar): String = calendar.formatDate()
}
