package app.util2

import android.content.Context

/**
 * A "dd/MM/yy hh:mm a" date as a label relative to now ("5 minutes ago"); text that does not parse
 * is shown as it is.
 */
fun localizedDateText(context: Context, formatted: String): String =
    DeviceAppUtils.formatRelativeDate(context, formatted) ?: formatted
