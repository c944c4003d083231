/*
 * Renders a month-grid date picker for alarms, plus a gate that shows the picker only after a
 * stored flag is set. DatePickerContent parses the incoming date and keeps the shown month, the
 * shown year and the chosen Calendar in remembered state. It rebuilds a seven-column grid whenever
 * that state changes. A tapped day replaces the chosen Calendar, and the second footer button
 * hands its millis to onDateSelected. AlarmPermissionAlert reads the flag from SharedPreferences
 * on each composition and either forwards every argument unchanged to DatePickerContent or draws a
 * message with one button that calls onCancel.
 */
@file:JvmName("AlarmDatePickerKt")

package alarm.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.components.styledText
import app.ui.modifier.adaptivePadding
import app.ui.modifier.adaptivePadding as adaptivePaddingEdges
import app.icons.ThemeLocals
import androidx.compose.ui.text.font.FontWeight
import java.text.DateFormatSymbols
import java.util.Calendar

/**
 * The date argument must be empty or at least ten characters long with digits at offsets 0-3, 5-6
 * and 8-9, otherwise substring or toInt throws. A month field of 03 becomes 2 because Calendar
 * months count from zero. The enabled and secondaryColor parameters only pick colours, and both
 * footer buttons stay clickable either way.
 */
@Composable
@JvmName("DatePickerContent")
fun DatePickerContent(
    date: String,
    onDateSelected: (Long) -> Unit,
    onCancel: () -> Unit,
    selectedMillis: Long,
    enabled: Boolean,
    secondaryColor: Color
) {
    val c = ThemeLocals.LocalColors.current
    // This Calendar is created again on every recomposition, so it stands for the current moment:
    // it seeds the fallback fields and marks today in the grid.
    val calendar = Calendar.getInstance()
    // The date is read as yyyy-MM-dd; an empty string falls back to today
    val year = if (date.isNotEmpty()) date.substring(0, 4).toInt() else calendar[Calendar.YEAR]
    val month = if (date.isNotEmpty()) date.substring(5, 7).toInt() - 1 else calendar[Calendar.MONTH]
    val day = if (date.isNotEmpty()) date.substring(8, 10).toInt() else calendar[Calendar.DAY_OF_MONTH]
    // remember has no keys, so these values are fixed at first composition and a later date
    // argument does not reset them. The initial Calendar keeps the current time of day, which is
    // what onDateSelected receives if no day is tapped.
    var calendarDate by remember { mutableStateOf(Calendar.getInstance().apply { set(year, month, day) }) }
    // month_ and year_ track only the page being shown and change independently of calendarDate,
    // so paging never alters the selection.
    var month_ by remember { mutableIntStateOf(month) }
    var year_ by remember { mutableIntStateOf(year) }
    var selectedDay by remember { mutableStateOf(false) }
    Box(
        modifier = Modifier
            .background(c.background, RoundedCornerShape(16))
            .adaptivePadding(5.dp)
    ) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val selectedDate = stringResource(2131887063)
                val dismiss = stringResource(2131886914)
                // Step back one month, wrapping into the previous year
                IconButton(
                    onClick = {
                        if (month_ == 0) {
                            // January steps back to December of year_ - 1.
                            month_ = 11
                            year_ -= 1
                        } else {
                            month_ -= 1
                        }
                        selectedDay = false
                    }
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                        contentDescription = selectedDate,
                        tint = c.textPrimary
                    )
                }
                // DateFormatSymbols uses the default locale. Its months array has a trailing empty
                // thirteenth entry, but month_ stays within 0..11, so that entry is never reached.
                Text(
                    text = DateFormatSymbols().months[month_] + " " + year_,
                    color = c.textPrimary
                )
                // Step forward one month, wrapping into the next year
                IconButton(
                    onClick = {
                        if (month_ == 11) {
                            // December wraps forward to January of year_ + 1.
                            month_ = 0
                            year_ += 1
                        } else {
                            month_ += 1
                        }
                        selectedDay = false
                    }
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = dismiss,
                        tint = c.textPrimary
                    )
                }
            }
            // Cells flow left to right in rows of seven, so with the blanks counted below, column
            // 0 is Sunday.
            LazyVerticalGrid(columns = GridCells.Fixed(7)) {
                val firstOfMonth = Calendar.getInstance().apply { set(year_, month_, 1) }
                // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7. A month starting on a
                // Wednesday (4) therefore gets 3 empty cells, and its day 1 lands in the fourth
                // column.
                val leadingBlanks = firstOfMonth[Calendar.DAY_OF_WEEK] - Calendar.SUNDAY
                // getActualMaximum respects both the month and leap years: February gives 29 in a
                // leap year and 28 otherwise.
                val daysInMonth = firstOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH)
                // Each blank item has empty content, so it only offsets the first day.
                items(leadingBlanks) { }
                items(daysInMonth) { index ->
                    val dayOfMonth = index + 1
                    // The comparison goes field by field, so the time of day held in calendarDate
                    // does not affect the match.
                    val isSelected = calendarDate[Calendar.YEAR] == year_ &&
                        calendarDate[Calendar.MONTH] == month_ &&
                        calendarDate[Calendar.DAY_OF_MONTH] == dayOfMonth
                    // This uses the per-composition calendar, so the today marker follows the
                    // clock only when the picker recomposes.
                    val isToday = calendar[Calendar.YEAR] == year_ &&
                        calendar[Calendar.MONTH] == month_ &&
                        calendar[Calendar.DAY_OF_MONTH] == dayOfMonth
                    // A selected day shows accent even when it is also today; otherwise today
                    // shows onAccent.
                    Text(
                        text = dayOfMonth.toString(),
                        modifier = Modifier.clickable {
                            // Keep the time of day of the current selection
                            calendarDate = Calendar.getInstance().apply {
                                // The order matters here: setting the date fields before
                                // timeInMillis would let selectedMillis overwrite the tapped day.
                                timeInMillis = selectedMillis
                                set(year_, month_, dayOfMonth)
                            }
                            selectedDay = true
                        },
                        color = if (isSelected) c.accent else if (isToday) c.onAccent else c.textPrimary,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // The footer holds two equal-weight buttons. In each, clip comes before background and
            // clickable so the ripple stays inside the rounded shape.
            Row(
                modifier = Modifier
                    .adaptivePaddingEdges(start = 5.dp)
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .adaptivePadding(5.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val confirm = stringResource(2131886242)
                val cancel = stringResource(2131886972)
                // Each button remembers its own interaction source, so press state survives
                // recomposition and the two ripples stay independent.
                val confirmInteractionSource = remember { MutableInteractionSource() }
                // The first button, showing the confirm string, only calls onCancel and never
                // reports a date.
                styledText(
                    modifier = Modifier
                        .weight(1f)
                        .adaptivePadding(5.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(c.buttonBackground, RoundedCornerShape(5.dp))
                        .clickable(
                            interactionSource = confirmInteractionSource,
                            indication = ripple(color = c.ripple),
                            onClick = { onCancel() }
                        )
                        .adaptivePadding(5.dp)
                        .adaptivePaddingEdges(start = 5.dp, top = 5.dp),
                    text = confirm,
                    fontSize = 15,
                    fontWeight = FontWeight.Bold,
                    textColor = if (enabled) c.onAccent else c.accent,
                    textAlign = TextAlign.Center
                )
                val cancelInteractionSource = remember { MutableInteractionSource() }
                // This button reports calendarDate as epoch millis. That is the tapped day, or,
                // when nothing was tapped, the initially parsed date at the current time of day.
                styledText(
                    modifier = Modifier
                        .weight(1f)
                        .adaptivePadding(5.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(if (enabled) c.accent else secondaryColor, RoundedCornerShape(5.dp))
                        .clickable(
                            interactionSource = cancelInteractionSource,
                            indication = ripple(color = c.ripple),
                            onClick = { onDateSelected(calendarDate.timeInMillis) }
                        )
                        .adaptivePadding(5.dp)
                        .adaptivePaddingEdges(start = 5.dp, top = 5.dp),
                    text = cancel,
                    fontSize = 15,
                    fontWeight = FontWeight.Bold,
                    textColor = if (enabled) c.onAccent else c.accent,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * The flag is read afresh on each composition with no listener, so a value written elsewhere shows
 * only after the next recomposition. A missing key counts as false, so the alert appears until the
 * flag is stored as true.
 */
@JvmName("AlarmPermissionAlert")
@Composable fun AlarmPermissionAlert(
    date: String,
    onDateSelected: (Long) -> Unit,
    onCancel: () -> Unit,
    selectedMillis: Long,
    enabled: Boolean,
    secondaryColor: Color
) {
    val c = ThemeLocals.LocalColors.current
    val context = LocalContext.current
    val sharedPref = context.getSharedPreferences(
        "alarm_permission_alert_pref",
        0
    )
    val hasAlarmPermissionAlert: Boolean = sharedPref.getBoolean(
        "has_alarm_permission_alert",
        false
    )
    Box(
        modifier = Modifier.adaptivePaddingEdges(end = 10.dp, bottom = 10.dp)
    ) {
        // The date picker is only shown once the permission alert has been acknowledged
        if (hasAlarmPermissionAlert) {
            // All six arguments pass through unchanged, so the picker behaves exactly as it does
            // when called directly.
            DatePickerContent(
                date = date,
                onDateSelected = onDateSelected,
                onCancel = onCancel,
                selectedMillis = selectedMillis,
                enabled = enabled,
                secondaryColor = secondaryColor
            )
        } else {
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(c.background)
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .adaptivePadding(5.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val alarmPermissionAlert = stringResource(2131887015)
                val interactionSource = remember { MutableInteractionSource() }
                val dismiss = stringResource(2131887019)
                // This is the heading text; only the button below it is clickable.
                styledText(
                    modifier = Modifier
                        .adaptivePadding(10.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(c.background),
                    text = dismiss,
                    fontSize = 18,
                    fontWeight = FontWeight.Bold,
                    textColor = c.textPrimary,
                    textAlign = TextAlign.Start
                )
                // This full-width button's only action is onCancel, and enabled again changes only
                // its colours.
                styledText(
                    modifier = Modifier
                        .adaptivePadding(5.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(5.dp))
                        .background(if (enabled) c.accent else secondaryColor, RoundedCornerShape(5.dp))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(color = c.ripple),
                            onClick = { onCancel() }
                        )
                        .adaptivePadding(5.dp)
                        .adaptivePaddingEdges(start = 5.dp, top = 5.dp),
                    text = alarmPermissionAlert,
                    fontSize = 15,
                    fontWeight = FontWeight.Bold,
                    textColor = if (enabled) c.onAccent else c.accent,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
