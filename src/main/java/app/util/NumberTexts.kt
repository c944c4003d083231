package app.util

import java.text.NumberFormat

/** [value] with the locale's digit grouping, e.g. 12,500. */
fun formatValue(value: Int): String = NumberFormat.getIntegerInstance().format(value)
