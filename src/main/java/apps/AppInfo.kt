package apps

/**
 * One row of the apps table: an installed app's package and label, its icon as image bytes and
 * its usage time.
 */
data class AppInfo(
    val packageName: String,
    val appName: String,
    val appIcon: ByteArray,
    val usageTime: Long
)
