/*
 * String, URL, date and file-size helpers that share no state. The URL check uses Android's
 * WEB_URL pattern, and the last three functions only forward to these helpers with a different
 * argument order.
 */
package app.util

import android.net.Uri
import android.util.Patterns
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Calendar
import java.util.regex.Pattern

fun isValidUrl(url: String): Boolean {
    return Patterns.WEB_URL.matcher(url).matches()
}

fun extractDomain(url: String): String {
    val pattern = Pattern.compile("https?://(www\\.)?([^/]+)")
    val matcher = pattern.matcher(url)
    return if (matcher.find()) {
        matcher.group(2) ?: url
    } else {
        url
    }
}

fun String.padSingleDigit(): String {
    // Only length one is padded: "7" becomes "07", while "" stays "".
    return if (this.length == 1) "0$this" else this
}

fun String.truncateText(maxLength: Int): String {
    return if (this.length > maxLength) {
        // The result can be three characters longer than maxLength: "abcdefg" with 5 gives
        // "abcde...".
        this.take(maxLength) + "..."
    } else {
        this
    }
}

fun Calendar.formatDate(): String {
    // MONTH is zero-based, hence the +1; January 5 gives "2024/01/05".
    return "${get(Calendar.YEAR)}/${(get(Calendar.MONTH) + 1).toString().padStart(2, '0')}/${get(Calendar.DAY_OF_MONTH).toString().padStart(2, '0')}"
}

fun getFileSize(uriString: String): Long {

    return try {
        val uri = Uri.parse(uriString)
        // File.length returns 0 for a missing path, so that case gives 0 without reaching the
        // catches.
        val file = uri.path?.let { File(it) }
        file?.length() ?: 0L

    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        0L

    } catch (e: IOException) {
        e.printStackTrace()
        0L
    }
}

// The names some screens call these helpers by.
fun isUrl(url: String): Boolean = isValidUrl(url)

fun shortenText(maxLength: Int, text: String): String = text.truncateText(maxLength)

fun truncate(maxLength: Int, text: String): String = text.truncateText(maxLength)
