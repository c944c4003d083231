package app.coroutine.context

import android.content.Context
import android.content.Intent
import app.blocker3.OverlayWindow
import app.blocker4.LoopRulesOverlayCoroutine
import app.common.JsonConverters
import app.resources.AppUtils
import app.schedule.DaySchedule
import app.schedule.StoredSettings
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The weekly windows of loop-rule blockers: whether one is on now, what is left of it, and the
 * block shown while it is on.
 */
object BlockScheduleUtils {

    /** True when one of today's enabled windows in the blocker's plan list covers the current time. */
    fun isBlockActiveNow(blocker: StoredSettings): Boolean {
        val plans = blocker.owner?.let { JsonConverters.jsonToPlanList(it) } ?: return false
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        return plans.any { plan ->
            (plan.dayCalendarIndex == today && plan.active && AppUtils.isTimeInRange(plan.dayStartTime, plan.dayEndTime)) ||
                (plan.dayCalendarIndexTwo == today && plan.activeTwo && AppUtils.isTimeInRange(plan.dayStartTimeTwo, plan.dayEndTimeTwo))
        }
    }

    /** The time from now to end (both "HH:mm" of the same day) as hours and minutes. */
    fun formatRemaining(context: Context, now: String, end: String): String {
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        val nowTime = format.parse(now) ?: return context.getString(R.string.rule_min_only_format, 0)
        val endTime = format.parse(end) ?: return context.getString(R.string.rule_min_only_format, 0)
        val left = ((endTime.time - nowTime.time) / 60_000).toInt().coerceAtLeast(0)
        val hours = left / 60
        val minutes = left % 60
        return if (hours > 0 && minutes > 0) context.getString(R.string.rule_hour_min_format, hours, minutes)
        else if (hours > 0) context.getString(R.string.rule_hour_only_format, hours)
        else context.getString(R.string.rule_min_only_format, minutes)
    }

    /**
     * Sends the user home from packageName and shows the loop-rules notice of plan's first window
     * (first true) or second one over it.
     */
    suspend fun launchAppIcon(
        blocker: StoredSettings,
        service: ForegroundService,
        packageName: String,
        overlay: OverlayWindow,
        plan: DaySchedule,
        first: Boolean
    ) {
        val home = Intent(Intent.ACTION_MAIN)
        home.addCategory(Intent.CATEGORY_HOME)
        home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        service.startActivity(home)
        val icon = service.packageManager.getApplicationIcon(packageName)
        withContext(Dispatchers.Main) {
            LoopRulesOverlayCoroutine(overlay, blocker, icon, plan, first).runBlockCode()
        }
    }
}
