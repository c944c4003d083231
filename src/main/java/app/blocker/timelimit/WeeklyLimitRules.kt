/*
 * Builds a weekly limit editor in Compose: a row of day cells for choosing days, start and end
 * buttons that open a time picker dialog, and a save button. The day list lives in remembered
 * state. It starts from a seven-day template rotated to the stored first weekday, and the sync
 * launcher then overwrites it once with saved rules. Selection is a list of indices into that day
 * list, and the labels, the clear icon and the picker all act on it. Saving hands the current list
 * to the caller and then collapses the sheet through the access controller.
 */
package app.blocker.timelimit

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.veldelix.focs.R
import app.blocker.timelimit.RulesTextButton as AppTextButton
import app.blocker.timelimit.RulesCheckbox as AppCheckbox
import app.bottomsheet.AccessController
import kotlinx.coroutines.launch
import app.util2.FontSizePreferences
import app.ui.modifier.isLargeScreen
import app.ui.modifier.scaledPadding as responsivePadding
import app.ui.modifier.scaledSize as responsiveSize
import app.ui.modifier.scaledWidth as responsiveWidth
import app.ui.modifier.scaledPadding as symmetricPadding
import app.schedule.DaySchedule
import theme.AppIcons as AppIcon
import theme.LocalThemeColors as LocalAppColors
import app.ui.components.AppText
import app.blocker.viewmodel2.GBlockerState as BlockerState
import java.util.Calendar

/** Weekly limit schedule editor: always 7 days, ordered from the configured first day of the week */
@Composable
fun WeeklyLimitRules(
    isDarkTheme: Boolean,
    accessController: AccessController,
    uiState: State<BlockerState>,
    onDayTimeSet: (List<DaySchedule>) -> Unit,
) {
    // The context is kept in a local so the click handlers and ruleLabel can read strings outside
    // composable calls.
    val context = LocalContext.current
    // The stored Calendar day (Sunday = 1) minus one is the rotation offset of the week
    val firstDayOffset = context.getSharedPreferences("first_day_of_weekly", Context.MODE_PRIVATE)
        .getInt("FIRST_DAY_OF_WEEK", 2) - 1
    // Each template day starts with empty times and both active flags false, and names the
    // following day as its next day, with Saturday wrapping to Sunday.
    val defaultRules = listOf(
        DaySchedule(stringResource(R.string.week_sunday), Calendar.SUNDAY, "", "", false, stringResource(R.string.week_monday), Calendar.MONDAY, "", "", false, null),
        DaySchedule(stringResource(R.string.week_monday), Calendar.MONDAY, "", "", false, stringResource(R.string.week_tuesday), Calendar.TUESDAY, "", "", false, null),
        DaySchedule(stringResource(R.string.week_tuesday), Calendar.TUESDAY, "", "", false, stringResource(R.string.week_wednesday), Calendar.WEDNESDAY, "", "", false, null),
        DaySchedule(stringResource(R.string.week_wednesday), Calendar.WEDNESDAY, "", "", false, stringResource(R.string.week_thursday), Calendar.THURSDAY, "", "", false, null),
        DaySchedule(stringResource(R.string.week_thursday), Calendar.THURSDAY, "", "", false, stringResource(R.string.week_friday), Calendar.FRIDAY, "", "", false, null),
        DaySchedule(stringResource(R.string.week_friday), Calendar.FRIDAY, "", "", false, stringResource(R.string.week_saturday), Calendar.SATURDAY, "", "", false, null),
        DaySchedule(stringResource(R.string.week_saturday), Calendar.SATURDAY, "", "", false, stringResource(R.string.week_sunday), Calendar.SUNDAY, "", "", false, null)
    )
    // The template runs from Sunday to Saturday. With the default stored value 2 the offset is 1,
    // so drop(1) plus take(1) gives Monday through Saturday and then Sunday. A stored value of 1
    // gives offset 0 and keeps the order.
    val orderedDays = defaultRules.drop(firstDayOffset) + defaultRules.take(firstDayOffset)

    // This scope is cancelled when the composable leaves, so the sync and collapse coroutines stop
    // with it.
    val scope = rememberCoroutineScope()
    // The state is remembered once, so later recompositions that rebuild orderedDays do not
    // replace edits; only the reset icon restores the template.
    val days = remember { mutableStateOf<List<DaySchedule>>(orderedDays.toMutableList()) }
    // These two flags choose which mode the picker dialog opens in.
    val isPickingStart = remember { mutableStateOf(false) }
    val isPickingEnd = remember { mutableStateOf(false) }

    // Runs once, on first composition; the launched sync then overwrites matching days with saved
    // times after the editor is already showing.
    LaunchedEffect(Unit) {
        SyncRulesLauncher(scope, uiState, days)
    }

    val colors = LocalAppColors.current
    // On dark theme the checkbox content uses the primary text color, otherwise the surface color;
    // the picker dialog gets the same value.
    val checkboxContentColor = if (isDarkTheme) colors.primaryText else colors.surface
    val selectAllDays = remember { mutableStateOf(false) }
    // The selection starts at index 0, which is the first day in the rotated order.
    val selectedDayIndices = remember { mutableStateOf<List<Int>>(mutableListOf(0)) }
    // These are the shared labels shown while more than one day is selected; the reset icon
    // restores them.
    val startLabel = remember { mutableStateOf(context.getString(R.string.action_configureWeekly_chooseStart)) }
    val endLabel = remember { mutableStateOf(context.getString(R.string.action_configureWeekly_chooseEnd)) }
    // These colors are recomputed only when their keyed theme color changes; on dark theme all
    // three use the accent.
    val saveButtonColor = remember(colors.primaryText) {
        mutableStateOf(if (isDarkTheme) colors.accent else colors.surface)
    }
    val dayCellColor = remember(colors.surface) {
        mutableStateOf(if (isDarkTheme) colors.accent else colors.surface)
    }
    val selectorColor = remember(colors.primaryText) {
        mutableStateOf(if (isDarkTheme) colors.accent else colors.primaryText)
    }

    // Re-runs whenever select-all flips, including on first composition, where it sets the
    // selection to index 0.
    LaunchedEffect(selectAllDays.value) {
        daySelectionSync(selectAllDays, days, selectedDayIndices)
    }

    Column(
        modifier = Modifier.wrapContentWidth().background(colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .responsivePadding(top = 5.dp, bottom = 5.dp, start = 16.dp, end = 16.dp)
                    .responsivePadding(top = 15.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AppText(
                    modifier = Modifier.responsivePadding(bottom = 15.dp),
                    text = stringResource(R.string.action_configureWeekly_title),
                    fontSize = 18,
                    fontWeight = FontWeight.Bold,
                    color = colors.primaryText,
                    textAlign = TextAlign.Center,
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth()
                    .responsivePadding(top = 10.dp, bottom = 15.dp, start = 18.dp, end = 15.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The checkbox only flips the flag; the effect above then rewrites the selection.
                AppCheckbox(
                    checked = selectAllDays.value,
                    text = "",
                    onClick = { selectAllDays.value = !selectAllDays.value },
                    checkedColor = colors.checkbox,
                    contentColor = checkboxContentColor,
                )
                // The font size level from preferences picks smaller cells and text on screens
                // that are not large.
                val fontSizeLevel = FontSizePreferences.fontSizeLevel(LocalContext.current)
                days.value.forEachIndexed { index, day ->
                    val isSelected = selectedDayIndices.value.contains(index)
                    // A day counts as set only when both its start and end strings are non-empty;
                    // this drives the cell's opacity and text color.
                    val hasTimes = day.startTime.isNotEmpty() && day.endTime.isNotEmpty()
                    // Cells are 30dp at font level 2 or 3 on screens that are not large, otherwise
                    // 35dp.
                    var cellModifier: Modifier = Modifier
                        .responsiveSize(if (!isLargeScreen() && (fontSizeLevel == 2 || fontSizeLevel == 3)) 30.dp else 35.dp)
                        .clip(RoundedCornerShape(5.dp))
                    // Selected cells get a 3dp border drawn on the same rounded shape used for
                    // clipping.
                    if (isSelected) {
                        cellModifier = cellModifier.border(3.dp, colors.selectionBorder, RoundedCornerShape(5.dp))
                    }
                    // Days that are not set are drawn at 20% alpha of the cell color.
                    Box(
                        modifier = cellModifier
                            .background(if (hasTimes) dayCellColor.value else dayCellColor.value.copy(alpha = 0.2f))
                            .clickable {
                                // A click toggles the index. With selection [0], tapping index 2
                                // gives [0, 2], and tapping 0 after that gives [2]. The list can
                                // become empty.
                                val current = selectedDayIndices.value
                                selectedDayIndices.value =
                                    if (current.contains(index)) current - index else current + index
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        // On screens that are not large, text shrinks by one point per font level:
                        // level 1 gives 14, 2 gives 13 and 3 gives 12. Large screens and level 0
                        // keep 15.
                        val textSize = if (!isLargeScreen() && fontSizeLevel != 0) {
                            when (fontSizeLevel) {
                                1 -> 14
                                2 -> 13
                                3 -> 12
                                else -> 15
                            }
                        } else {
                            15
                        }
                        AppText(
                            text = day.dayName,
                            fontSize = textSize,
                            color = if (hasTimes) colors.accentText else colors.primaryText,
                        )
                    }
                }

                // The reset icon restores the template days, the selection and the shared labels,
                // but leaves the select-all flag unchanged.
                val resetInteractionSource = remember { MutableInteractionSource() }
                Icon(
                    painter = painterResource(AppIcon.EditorAction.drawableRes),
                    contentDescription = stringResource(2131887137),
                    modifier = Modifier
                        .responsiveSize(if (!isLargeScreen() && (fontSizeLevel == 2 || fontSizeLevel == 3)) 30.dp else 35.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(
                            interactionSource = resetInteractionSource,
                            indication = ripple(bounded = true, color = colors.ripple),
                            onClick = {
                                days.value = orderedDays.toMutableList()
                                selectedDayIndices.value = mutableListOf(0)
                                startLabel.value = context.getString(R.string.action_configureWeekly_chooseStart)
                                endLabel.value = context.getString(R.string.action_configureWeekly_chooseEnd)
                            },
                        )
                        .symmetricPadding(3.dp),
                    tint = colors.primaryText,
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth()
                    .responsivePadding(top = 10.dp, bottom = 5.dp, start = 25.dp, end = 25.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With more than one day selected, the button shows the shared start label. With
                // one day it shows that day's start time, and with none it shows the choose-start
                // text from ruleLabel's null case.
                val startText = if (selectedDayIndices.value.size > 1) {
                    startLabel.value
                } else {
                    val firstIndex = selectedDayIndices.value.firstOrNull()
                    ruleLabel(context, true, firstIndex?.let { days.value[it] })
                }
                AppTextButton(
                    modifier = Modifier.wrapContentWidth().responsivePadding(end = 10.dp),
                    text = startText,
                    textColor = colors.primaryText,
                    fontSize = 18,
                    horizontalPadding = 10.dp,
                    verticalPadding = 5.dp,
                    cornerRadius = 8.dp,
                    onClick = { isPickingStart.value = true },
                )

                // The clear icon empties both time pairs and both active flags of every selected
                // day, keeping its names, days of week and rule id.
                val clearInteractionSource = remember { MutableInteractionSource() }
                Icon(
                    painter = painterResource(AppIcon.EditorAction.drawableRes),
                    contentDescription = stringResource(2131887138),
                    modifier = Modifier
                        .wrapContentSize()
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(
                            interactionSource = clearInteractionSource,
                            indication = ripple(bounded = true, color = colors.ripple),
                            onClick = {
                                val selected = selectedDayIndices.value
                                days.value = days.value.mapIndexed { index, day ->
                                    if (selected.contains(index)) {
                                        DaySchedule(day.dayName, day.dayOfWeek, "", "", false, day.nextDayName, day.nextDayOfWeek, "", "", false, day.ruleId)
                                    } else {
                                        day
                                    }
                                }
                            },
                        )
                        .symmetricPadding(3.dp),
                    tint = colors.primaryText,
                )

                // For a single selected day whose next-day flag is set, the next-day end time is
                // shown as it is; otherwise ruleLabel picks the end text.
                val endText = if (selectedDayIndices.value.size > 1) {
                    endLabel.value
                } else {
                    val firstIndex = selectedDayIndices.value.firstOrNull()
                    val day = firstIndex?.let { days.value[it] }
                    if (day != null && day.nextDayEnabled) day.nextDayEndTime else ruleLabel(context, false, day)
                }
                AppTextButton(
                    modifier = Modifier.wrapContentWidth().responsivePadding(start = 10.dp),
                    text = endText,
                    textColor = colors.primaryText,
                    fontSize = 18,
                    horizontalPadding = 10.dp,
                    verticalPadding = 5.dp,
                    cornerRadius = 8.dp,
                    onClick = { isPickingEnd.value = true },
                )
            }
        }

        // Save passes the current days to the caller before collapsing, so the callback sees the
        // list as edited.
        AppTextButton(
            modifier = Modifier.responsiveWidth(300.dp),
            text = stringResource(2131887164),
            textColor = colors.accentText,
            hasBackground = true,
            backgroundColor = saveButtonColor.value,
            fontSize = 18,
            verticalPadding = 5.dp,
            cornerRadius = 8.dp,
            onClick = {
                onDayTimeSet(days.value)
                scope.launch { collapseEditorSync(accessController) }
            },
        )
    }

    // The dialog is composed only while one of the picking flags is set.
    if (isPickingEnd.value || isPickingStart.value) {
        // With several days selected the title is the shared label of the active mode. Otherwise
        // it comes from the single selected day, or is the default text when no day is selected.
        val dialogLabel = if (selectedDayIndices.value.size > 1) {
            if (isPickingStart.value) startLabel.value else endLabel.value
        } else {
            val firstIndex = selectedDayIndices.value.firstOrNull()
            ruleLabel(context, isPickingStart.value, firstIndex?.let { days.value[it] })
        }
        // Dismissing clears both flags, which removes the dialog on the next composition.
        Dialog(onDismissRequest = {
            isPickingEnd.value = false
            isPickingStart.value = false
        }) {
            // The picker receives the same state holders as this screen, so any value it writes to
            // days, selection, labels or flags shows here at once.
            WeeklyTimePickerContent(
                colors,
                checkboxContentColor,
                orderedDays,
                dialogLabel,
                isDarkTheme,
                days,
                selectedDayIndices,
                isPickingStart,
                startLabel,
                isPickingEnd,
                endLabel,
                selectAllDays,
            )
        }
    }
}

/**
 * Returns the text for a start or end button: the day's stored time when present, otherwise the
 * default choose text.
 */
fun ruleLabel(context: Context, isStart: Boolean, day: DaySchedule?): String {
    if (day == null) {
        return if (isStart) context.getString(R.string.action_configureWeekly_chooseStart)
        else context.getString(R.string.action_configureWeekly_chooseEnd)
    }
    // The elvis operator applies only in the end branch, so start never falls back to another
    // field. For end, a non-empty next-day end time wins. With an empty next-day end and an end of
    // 18:00 the result is 18:00, and with both empty it falls to the choose-end text.
    val value = if (isStart) day.startTime.takeIf { it.isNotEmpty() }
    else day.nextDayEndTime.takeIf { it.isNotEmpty() } ?: day.endTime.takeIf { it.isNotEmpty() }
    if (value == null) {
        return if (isStart) context.getString(R.string.action_configureWeekly_chooseStart)
        else context.getString(R.string.action_configureWeekly_chooseEnd)
    }
    return value
}
