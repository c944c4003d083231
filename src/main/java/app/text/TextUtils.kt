package app.text

import app.util.truncate

object TextUtils {
    /** [value] cut to its first [readMore] characters and "...", or whole when it is no longer. */
    fun limitText(readMore: Int, value: String): String = truncate(readMore, value)
}
