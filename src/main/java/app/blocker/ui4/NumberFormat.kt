package app.blocker.ui4

import app.resources.AppUtils
import java.text.NumberFormat

/** An FCoin amount with the locale's digit grouping, e.g. 12500 as "12,500". */
fun AppUtils.formatNumber(value: Int): String = NumberFormat.getIntegerInstance().format(value)
