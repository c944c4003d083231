package app.blocker.timelimit

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.blocker.viewmodel2.GBlockerState
import app.schedule.DaySchedule
import app.bottomsheet.AccessController
import app.icons.LocalThemeColors
import app.ui.components.AppText
import app.ui.modifier.scaledSize
import com.veldelix.focs.R
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.util.Calendar
import java.util.Locale

/**
 * The time-rules tab: the duration picker of [TimeLimitRules]. A picked duration becomes a window
 * that starts now, handed to [onEvent] as start and end ("HH:mm"), the duration label and the
 * minutes.
 */
@Composable
fun TimeRulesContent(
    onDiscard: Boolean,
    accessController: AccessController?,
    uiState: State<GBlockerState>,
    onEvent: (String, String, String, Int) -> Unit,
) {
    val sheet = accessController ?: remember { AccessController() }
    TimeLimitRules(onDiscard, sheet, uiState) { label, _, _, minutes ->
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        val calendar = Calendar.getInstance()
        val start = format.format(calendar.time)
        calendar.add(Calendar.MINUTE, minutes)
        onEvent(start, format.format(calendar.time), label, minutes)
    }
}

/**
 * The loop-rules tab: the weekly editor [WeeklyLimitRules], a start and an end time per picked
 * weekday. Its save hands [onAction] the days that got a time window (which ignores an empty
 * pick); the blocking service blocks on those days inside their windows.
 */
@Composable
fun LoopRulesContent(
    onAction: (Any?) -> Any?,
    uiState: State<GBlockerState>,
    accessController: AccessController?,
    onDiscard: Boolean,
) {
    val context = LocalContext.current
    val sheet = accessController ?: remember { AccessController() }
    val isDark = remember { context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE).getBoolean("is_dark", false) }
    WeeklyLimitRules(isDark, sheet, uiState) { days -> onAction(days.filter { it.active || it.activeTwo }) }
}

/**
 * The use-rules tab: a daily usage limit on the picked weekdays. The weekday toggles pick the days
 * and [TimeLimitRules] the minutes; its button hands [onAction] one active row per picked day
 * (Calendar day index, the minutes in minutesDayLimit), which the blocking service compares with
 * the app's foreground minutes of the day.
 */
@Composable
fun UseRulesContent(
    onAction: (Any?) -> Any?,
    uiState: State<GBlockerState>,
    accessController: AccessController?,
    onDiscard: Boolean,
) {
    val colors = LocalThemeColors.current
    val sheet = accessController ?: remember { AccessController() }
    val names = listOf(
        R.string.week_monday, R.string.week_tuesday, R.string.week_wednesday, R.string.week_thursday,
        R.string.week_friday, R.string.week_saturday, R.string.week_sunday,
    ).map { stringResource(it) }
    val picked = remember {
        mutableStateOf(
            if (uiState.value.rulesType == "useRules") {
                DayOfWeek.entries.filter { day -> uiState.value.blackBDayList.any { it.dayCalendarIndex == day.value % 7 + 1 } }
            } else {
                emptyList()
            }
        )
    }
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(Modifier.fillMaxWidth().padding(10.dp, 15.dp, 10.dp, 0.dp), Arrangement.SpaceEvenly, Alignment.CenterVertically) {
            DayOfWeek.entries.forEachIndexed { index, day ->
                val isPicked = day in picked.value
                Box(
                    Modifier.scaledSize(40.dp).clip(RoundedCornerShape(5.dp))
                        .background(if (isPicked) colors.accent else colors.accent.copy(alpha = 0.2f))
                        .clickable {
                            picked.value = if (isPicked) picked.value - day else DayOfWeek.entries.filter { it in picked.value || it == day }
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    AppText(names[index].take(2), fontSize = 14, color = if (isPicked) colors.accentText else colors.primaryText)
                }
            }
        }
        TimeLimitRules(onDiscard, sheet, uiState) { _, _, _, minutes ->
            onAction(picked.value.map { day ->
                DaySchedule(names[day.ordinal], day.value % 7 + 1, "", "", true, "", 0, "", "", false, minutes.toFloat())
            })
        }
    }
}
