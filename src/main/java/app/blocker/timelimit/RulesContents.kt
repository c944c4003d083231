package app.blocker.timelimit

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.blocker.viewmodel2.GBlockerState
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
 * The loop-rules tab: one toggle per weekday, in week order from Monday. Saving hands the picked
 * days to [onAction] (which ignores an empty pick) and collapses the sheet. The days saved under
 * loop rules start picked.
 */
@Composable
fun LoopRulesContent(
    onAction: (Any?) -> Any?,
    uiState: State<GBlockerState>,
    accessController: AccessController?,
    onDiscard: Boolean,
) {
    val colors = LocalThemeColors.current
    val scope = rememberCoroutineScope()
    val names = listOf(
        R.string.week_monday, R.string.week_tuesday, R.string.week_wednesday, R.string.week_thursday,
        R.string.week_friday, R.string.week_saturday, R.string.week_sunday,
    ).map { stringResource(it) }
    val picked = remember {
        mutableStateOf(
            if (uiState.value.rulesType == "loopRules") {
                DayOfWeek.entries.filter { day -> uiState.value.blackBDayList.any { it.dayName == day.name } }
            } else {
                emptyList()
            }
        )
    }
    Column(Modifier.fillMaxWidth().padding(vertical = 15.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 10.dp), Arrangement.SpaceEvenly, Alignment.CenterVertically) {
            DayOfWeek.entries.forEachIndexed { index, day ->
                val isPicked = day in picked.value
                Box(
                    Modifier.scaledSize(40.dp).clip(RoundedCornerShape(5.dp))
                        .border(if (isPicked) 3.dp else 0.dp, colors.selectionBorder, RoundedCornerShape(5.dp))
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
        RulesTextButton(
            modifier = Modifier.padding(top = 20.dp),
            text = stringResource(2131887164),
            textColor = colors.accentText,
            fontSize = 18,
            horizontalPadding = 20.dp,
            verticalPadding = 5.dp,
            cornerRadius = 8.dp,
            hasBackground = true,
            backgroundColor = if (onDiscard) colors.accent else colors.accentVariant,
            onClick = {
                onAction(picked.value)
                accessController?.let { scope.launch { collapseEditorSync(it) } }
            },
        )
    }
}

/** The use-rules tab: the weekly day-and-time editor; saving hands the week's rows to [onAction]. */
@Composable
fun UseRulesContent(
    onAction: (Any?) -> Any?,
    uiState: State<GBlockerState>,
    accessController: AccessController?,
    onDiscard: Boolean,
) {
    val sheet = accessController ?: remember { AccessController() }
    WeeklyLimitRules(LocalThemeColors.current.isDark, sheet, uiState) { days -> onAction(days) }
}
