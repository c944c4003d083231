package app.screen

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.RequiresApi

/** From API 31 the restart alarms are exact, which needs the user to allow exact alarms. */
@RequiresApi(Build.VERSION_CODES.S)
class Api31Helper(activity: Activity) : LegacyHelper(activity, 0) {
    override fun requestPermission() {
        val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (!alarmManager.canScheduleExactAlarms()) {
            activity.startActivity(
                Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:" + activity.packageName))
            )
        }
    }
}
