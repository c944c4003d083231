package app.util

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/** A stored "yyyy/MM/dd" date in the locale's medium date form; any other text is returned as it is. */
fun String.formatDate(): String =
    runCatching { DateFormat.getDateInstance(DateFormat.MEDIUM).format(SimpleDateFormat("yyyy/MM/dd", Locale.ROOT).parse(this)!!) }
        .getOrDefault(this)
