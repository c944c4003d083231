package app.format

import java.text.NumberFormat

/** The number with the locale's grouping, e.g. 12,500. */
fun formatNumber(value: Int): String = NumberFormat.getIntegerInstance().format(value)
