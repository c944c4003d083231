/*
 * Shows a bottom-sheet panel that sets a per-weekday notification limit from 0 to 100 for seven
 * days, hands the edited list to onDayNotificationLimitSet and then hides the sheet. The day list
 * is built locally, rotated to a start day read from shared preferences, and merged once with the
 * days in uiState by day number. Selection is held in checkedList as indices into that rotated
 * list. The all-days checkbox, the day boxes, the slider, the -1/+1 buttons and the reset icon all
 * read or rewrite checkedList, sliderPosition and weekdayItems, and each limit change from the
 * slider or the buttons goes to every selected index. Nothing leaves this composable until the
 * bottom button is pressed.
 */
package app.solmefen.ui

import adaptive.adaptiveHeight
import adaptive.adaptivePadding
import adaptive.adaptivePaddingAll
import adaptive.adaptiveSize
import adaptive.adaptiveWidth
import adaptive.isTablet
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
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
import buttons.AppButton
import checkboxes.LabeledCheckbox
import java.util.Calendar
import kotlinx.coroutines.launch
import model.WeekdayItem
import sheet.BottomSheetController
import state.BlockerRulesUiState
import app.ui.components.AppText
import theme.AppIcons
import app.icons.ThemeLocals.LocalAppColors
import utils.ScreenUtils

@Composable
fun NBlockerWeeklyRules(
    isDark: Boolean,
    uiState: State<BlockerRulesUiState>,
    controller: BottomSheetController,
    onDayNotificationLimitSet: (List<WeekdayItem>) -> Unit,
) {
    val context = LocalContext.current
    // Mode 0 opens the preferences file as private to the app.
    val sharedPreferences = context.getSharedPreferences("first_day_of_weekly", 0)
    // The stored value is read as a java.util.Calendar day constant and turned into a drop count.
    // The default Calendar.MONDAY (2) gives 1, so the rotation below yields dayNumbers
    // 2,3,4,5,6,7,1, while a stored Calendar.SUNDAY (1) gives 0 and no rotation.
    val firstDay = sharedPreferences.getInt("FIRST_DAY_OF_WEEK", Calendar.MONDAY) - 1

    // Each day starts with its switch off, a null threshold and color 0. dayNumber 1 to 7 stays on
    // its item through the rotation, so merging matches by dayNumber while selection works by
    // position.
    val allDays = listOf(
        WeekdayItem(stringResource(2131887265), 1, false, null, 0),
        WeekdayItem(stringResource(2131886830), 2, false, null, 0),
        WeekdayItem(stringResource(2131887382), 3, false, null, 0),
        WeekdayItem(stringResource(2131887442), 4, false, null, 0),
        WeekdayItem(stringResource(2131887317), 5, false, null, 0),
        WeekdayItem(stringResource(2131886615), 6, false, null, 0),
        WeekdayItem(stringResource(2131887162), 7, false, null, 0),
    )
    // Rotate the week so that it starts at the configured first day
    val weekDayList = allDays.drop(firstDay) + allDays.take(firstDay)

    // Used both by the start-up merge and to hide the sheet from the bottom button's click
    // handler, which is not itself a coroutine.
    val cs = rememberCoroutineScope()
    // Remembered without keys, so it keeps its first copy even though weekDayList is rebuilt on
    // each recomposition. Every edit below assigns a new list, which is what makes Compose
    // recompose.
    val weekdayItems = remember { mutableStateOf(weekDayList.toMutableList()) }

    val colors = LocalAppColors.current
    val textEnabledColor = if (isDark) colors.textPrimary else colors.accent

    // True while the all-days checkbox is ticked; the effect below turns it into a selection of
    // every index.
    val isChecked = remember { mutableStateOf(false) }
    // Holds indices into weekdayItems, not day numbers. It starts with the first shown day
    // selected, and every assignment below leaves at least one index.
    val checkedList = remember { mutableStateOf(mutableListOf(0)) }

    // Rebuilt only when the theme's textPrimary color changes; dark mode uses the darker accent
    // for day boxes, and sliderColor follows the same rule.
    val dayBackgroundColor = remember(colors.textPrimary) {
        mutableStateOf(if (isDark) colors.accentDark else colors.accent)
    }
    val sliderColor = remember(colors.textPrimary) {
        mutableStateOf(if (isDark) colors.accentDark else colors.accent)
    }

    // Slider starts at the limit of the first checked day
    val sliderPosition = remember {
        // On first composition checkedList is [0] and item 0 still has a null threshold, so this
        // starts at 0f. The merge effect below may move it later.
        mutableFloatStateOf(
            if (checkedList.value.isNotEmpty()) {
                weekdayItems.value[checkedList.value[0]].activeNotificationThreshold?.toFloat() ?: 0f
            } else {
                0f
            }
        )
    }

    // The text shows the saved threshold of the first checked day, not the live slider value. It
    // is keyed on the slider, the selection and the day list so it is rebuilt when any changes.
    val daySelectedString = remember(sliderPosition.floatValue, checkedList.value, weekdayItems.value) {
        // For example, if the first selected day has threshold 40, this is the first format string
        // filled with 40; with no threshold it is the other string.
        mutableStateOf(
            if (checkedList.value.isNotEmpty() &&
                weekdayItems.value[checkedList.value[0]].activeNotificationThreshold != null
            ) {
                context.getString(
                    2131886368,
                    weekdayItems.value[checkedList.value[0]].activeNotificationThreshold
                )
            } else {
                context.getString(2131886937)
            }
        )
    }

    // Keyed on Unit, so it runs once when the panel enters composition and reads uiState.value
    // only then. Later changes to uiState do not reach the list.
    LaunchedEffect(Unit) {
        cs.launch {
            val weekdayList = uiState.value.weekdays
            // An empty stored list leaves the defaults and the slider untouched.
            if (weekdayList.isNotEmpty()) {
                // Keeps the local display text and takes only the switch, threshold and color from
                // the stored day with the same dayNumber. Days with no match keep their defaults.
                weekdayItems.value = weekdayItems.value.map { weekday ->
                    val matchingDay = weekdayList.find { it.dayNumber == weekday.dayNumber }
                    matchingDay?.let {
                        // Replace the item if it matches by day number
                        WeekdayItem(
                            displayText = weekday.displayText,
                            dayNumber = weekday.dayNumber,
                            isNotificationsSwitchOn = it.isNotificationsSwitchOn,
                            activeNotificationThreshold = it.activeNotificationThreshold,
                            color = it.color
                        )
                    } ?: weekday
                }.toMutableList()

                // Show the first day's limit on the slider
                val checkedBlockingItem = weekdayItems.value[0].activeNotificationThreshold
                // Reads index 0 because the selection is still [0] here; a null threshold leaves
                // the slider where it is.
                checkedBlockingItem?.let { sliderPosition.floatValue = it.toFloat() }
            }
        }
    }

    // Restarts each time the checkbox flips. Unticking falls back to [0] only when every day is
    // still selected. A day tap that clears the box has already set a single index, so the size
    // check fails and the tapped day stays selected.
    LaunchedEffect(isChecked.value) {
        if (isChecked.value) {
            // The slider is not moved here, so the next slider or button change writes its current
            // value to all seven days.
            checkedList.value = (0 until weekdayItems.value.size).toMutableList()
        } else if (checkedList.value.size == weekdayItems.value.size) {
            checkedList.value = mutableListOf(0)
        }
    }

    Column(
        modifier = Modifier
            .wrapContentSize()
            .background(colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .adaptivePadding(top = 15.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AppText(
                    modifier = Modifier.adaptivePadding(start = 10.dp, top = 15.dp),
                    text = stringResource(2131887448),
                    fontSize = 18,
                    fontWeight = FontWeight.Bold,
                    color = colors.textPrimary,
                    textAlign = TextAlign.Center,
                )
                // A 0.5dp full-width line in the divider color separates the title from the day
                // row.
                Spacer(
                    modifier = Modifier
                        .adaptiveHeight(0.5.dp)
                        .fillMaxWidth()
                        .background(colors.divider)
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .adaptivePadding(start = 15.dp, top = 15.dp, end = 17.dp, bottom = 15.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The click only flips isChecked; the effect above performs the actual selection
                // change.
                LabeledCheckbox(
                    checked = isChecked.value,
                    text = "",
                    onClick = { isChecked.value = !isChecked.value },
                    checkedColor = colors.controlColor,
                    textColor = textEnabledColor,
                    fontSize = 13,
                )

                // Combined with isTablet() to pick smaller boxes and fonts. The reset Icon repeats
                // the same size rule so it lines up with the day boxes.
                val screenSize = ScreenUtils.screenSizeClass(LocalContext.current)
                weekdayItems.value.forEachIndexed { index, day ->
                    val isSelected = checkedList.value.contains(index)
                    val hasLimit = day.activeNotificationThreshold != null
                    // Phones in screen class 2 or 3 get 30dp boxes; everything else gets 35dp.
                    val daySize = if (!isTablet() && (screenSize == 2 || screenSize == 3)) 30.dp else 35.dp
                    val clipped = Modifier
                        .adaptiveSize(daySize)
                        .clip(RoundedCornerShape(5.dp))
                    // Only selected days get the 3dp border.
                    val bordered = if (isSelected) {
                        clipped.border(3.dp, colors.selectedBorder, RoundedCornerShape(5.dp))
                    } else {
                        clipped
                    }
                    val dayColor = dayBackgroundColor.value
                    // Days with a threshold are filled at full color and others at 20% alpha, so a
                    // set limit shows even on unselected days.
                    Box(
                        modifier = bordered
                            .background(if (hasLimit) dayColor else dayColor.copy(alpha = 0.2f))
                            .clickable {
                                // A tap always makes a single-day selection: it clears the
                                // all-days box, selects this index and moves the slider to that
                                // day's limit, or to 0 when it has none.
                                isChecked.value = false
                                checkedList.value = mutableListOf(index)
                                sliderPosition.floatValue =
                                    (weekdayItems.value[index].activeNotificationThreshold ?: 0).toFloat()
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        // Tablets and screen class 0 use 15. On phones, class 1 gives 14, class 2
                        // gives 13, class 3 gives 12 and any other class gives 15.
                        val fontSize = if (!isTablet() && screenSize != 0) {
                            when (screenSize) {
                                1 -> 14
                                2 -> 13
                                3 -> 12
                                else -> 15
                            }
                        } else {
                            15
                        }
                        AppText(
                            text = day.displayText,
                            fontSize = fontSize,
                            color = if (hasLimit) colors.textOnAccent else colors.textPrimary,
                        )
                    }
                }

                // Remembered so the ripple's interaction state survives recompositions.
                val interactionSource = remember { MutableInteractionSource() }
                Icon(
                    painter = painterResource(AppIcons.Reset.resId),
                    contentDescription = stringResource(2131887137),
                    modifier = Modifier
                        .adaptiveSize(if (!isTablet() && (screenSize == 2 || screenSize == 3)) 30.dp else 35.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(color = colors.ripple),
                        ) {
                            // Rebuilds the list from the rotated defaults, so every threshold
                            // returns to null and every color to 0. Values merged from uiState are
                            // dropped from this working copy, but nothing is saved until the
                            // bottom button.
                            weekdayItems.value = weekDayList.toMutableList()
                            checkedList.value = mutableListOf(0)
                            sliderPosition.floatValue = 0f
                        }
                        .adaptivePaddingAll(3.dp),
                    tint = colors.textPrimary,
                )
            }

            Column(
                modifier = Modifier
                    .adaptivePadding(start = 10.dp, end = 20.dp, bottom = 20.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // While dragging, this text lags behind the thumb and catches up once the drag end
                // writes the value into the selected days.
                AppText(
                    text = daySelectedString.value,
                    fontSize = 17,
                    color = colors.textPrimary,
                )

                // The range is fixed at 0 to 100 with no steps, so the value can be fractional
                // during a drag.
                Slider(
                    value = sliderPosition.floatValue,
                    onValueChange = { sliderPosition.floatValue = it },
                    modifier = Modifier
                        .fillMaxWidth()
                        .adaptivePadding(end = 5.dp),
                    valueRange = 0f..100f,
                    onValueChangeFinished = {
                        weekdayItems.value = weekdayItems.value.mapIndexed { index, day ->
                            if (index in checkedList.value) {
                                // Runs only when a drag ends. toInt truncates, so a release at
                                // 42.7 stores 42, and every selected index gets that same value.
                                WeekdayItem(day.displayText, day.dayNumber, day.isNotificationsSwitchOn, sliderPosition.floatValue.toInt(), day.color)
                            } else {
                                day
                            }
                        }.toMutableList()
                    },
                    colors = SliderDefaults.colors(
                        thumbColor = sliderColor.value,
                        activeTrackColor = sliderColor.value,
                        inactiveTrackColor = sliderColor.value.copy(alpha = 0.3f),
                    ),
                )

                Row(
                    modifier = Modifier
                        .adaptivePadding(start = 5.dp, top = 5.dp)
                        .adaptivePadding(end = 10.dp, bottom = 10.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Steps the slider down by one, clamped at 0, and writes the result to the
                    // selected days at once, unlike the slider, which waits for the drag to end.
                    // From 0.5 this gives 0 and stores 0.
                    AppButton(
                        modifier = Modifier
                            .wrapContentSize()
                            .adaptivePadding(bottom = 5.dp),
                        text = "-1",
                        textColor = colors.textPrimary,
                        fontSize = 16,
                        padding = 5.dp,
                        cornerRadius = 8.dp,
                        onClick = {
                            sliderPosition.floatValue = (sliderPosition.floatValue - 1).coerceAtLeast(0f)
                            weekdayItems.value = weekdayItems.value.mapIndexed { index, day ->
                                if (index in checkedList.value) {
                                    WeekdayItem(day.displayText, day.dayNumber, day.isNotificationsSwitchOn, sliderPosition.floatValue.toInt(), day.color)
                                } else {
                                    day
                                }
                            }.toMutableList()
                        },
                    )
                    // Works like the -1 button but is clamped at 100. From 99.6 it goes to 100 and
                    // stores 100.
                    AppButton(
                        modifier = Modifier
                            .wrapContentSize()
                            .adaptivePadding(bottom = 5.dp),
                        text = "+1",
                        textColor = colors.textPrimary,
                        fontSize = 16,
                        padding = 5.dp,
                        cornerRadius = 8.dp,
                        onClick = {
                            sliderPosition.floatValue = (sliderPosition.floatValue + 1).coerceAtMost(100f)
                            weekdayItems.value = weekdayItems.value.mapIndexed { index, day ->
                                if (index in checkedList.value) {
                                    WeekdayItem(day.displayText, day.dayNumber, day.isNotificationsSwitchOn, sliderPosition.floatValue.toInt(), day.color)
                                } else {
                                    day
                                }
                            }.toMutableList()
                        },
                    )
                }
            }
        }

        // Passes the whole working list, including untouched days, to the callback first. Only
        // then does it hide the sheet, from a coroutine in cs, so the callback has already run
        // when hiding starts.
        AppButton(
            modifier = Modifier.adaptiveWidth(300.dp),
            text = stringResource(2131887164),
            textColor = colors.textOnAccent,
            isFilled = true,
            backgroundColor = sliderColor.value,
            fontSize = 18,
            padding = 5.dp,
            cornerRadius = 8.dp,
            onClick = {
                onDayNotificationLimitSet(weekdayItems.value)
                cs.launch {
                    controller.setVisible(false)
                }
            },
        )
    }
}
