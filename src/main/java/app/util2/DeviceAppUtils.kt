package app.util2

import android.app.ActivityManager
import android.content.Context
import android.text.format.DateUtils
import app.packages.normalizePackageName
import java.text.SimpleDateFormat

/** Device-level helpers: running services and relative date labels. */
class DeviceAppUtils {

    @JvmName("isServiceRunningOnDevice")
    fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean =
        Companion.isServiceRunning(context, serviceClass)

    companion object {
        /**
         * Normalized names of the device's own system apps (settings, phone, system UI) that the
         * app lists leave out, so a blocker can never lock the user out of them.
         */
        @JvmStatic
        fun getVendorAppPackages(): ArrayList<String> = arrayListOf(
            "com.android.settings", "com.android.systemui", "com.android.phone", "com.android.dialer",
            "com.google.android.dialer", "com.android.emergency",
        ).mapTo(ArrayList()) { normalizePackageName(it) }

        @Suppress("DEPRECATION")
        @JvmStatic
        fun isServiceRunning(context: Context, serviceClass: Class<*>): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
            return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceClass.name }
        }

        /** "dd/MM/yy hh:mm a" text as a label relative to now ("5 minutes ago"), or null if it does not parse. */
        @JvmStatic
        fun formatRelativeDate(context: Context, formatted: String): String? {
            val time = runCatching { SimpleDateFormat("dd/MM/yy hh:mm a").parse(formatted)?.time }.getOrNull() ?: return null
            return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
        }
    }
}
