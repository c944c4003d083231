/*
 * Shows a duration picker for a time limit, from zero to 24 hours, inside a sheet that closes on
 * confirm. The starting minutes come from the blocker state's time limit model and are split into
 * separate hour and minute states. The slider and the minute-step buttons both write those two
 * states, the buttons through adjustTime. The label is rebuilt from them on each recomposition,
 * and confirm reports the label, the hour and minute strings and the total minutes to onResult
 * before hiding the sheet.
 */
package app.blocker.timelimit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.blocker.viewmodel2.GBlockerState as BlockerState
import app.bottomsheet.AccessController
import app.icons.LocalThemeColors
import app.icons.ThemeColors
import app.ui.components.AppButton
import app.ui.components.AppText
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledPaddingSymmetric
import app.ui.modifier.scaledWidth
import kotlinx.coroutines.launch
import kotlin.math.min

@Composable
fun TimeLimitRules(
    enabled: Boolean,
    sheetState: AccessController,
    uiState: State<BlockerState>,
    onResult: (String, String, String, Int) -> Unit
) {
    val colors: ThemeColors = LocalThemeColors.current
    val coroutineScope = rememberCoroutineScope()
    // Keyed on colors.onBackground and enabled, so a theme or enabled change picks the color again.
    val colorAnimationEffect = remember(colors.onBackground, enabled) {
        // When enabled the accent color is used for the slider and confirm button, otherwise the
        // accent variant.
        mutableStateOf(if (enabled) colors.accent else colors.accentVariant)
    }
    // Holds the stored limit in minutes; remember has no key, so uiState is read only on the first
    // composition and later state changes do not reseed it. A null time limit model starts at
    // zero.
    val totalRuntime = remember { mutableIntStateOf(uiState.value.timeLimitModel?.timeIndex ?: 0) }
    val secondaryColor = remember(colors.onBackground) {
        mutableStateOf(if (enabled) colors.onAccent else colors.accent)
    }
    val hrCounts = remember { mutableIntStateOf(0) }
    val tmCounts = remember { mutableIntStateOf(0) }

    // Runs on first composition and whenever totalRuntime changes, splitting minutes into hours
    // and remainder, so 135 gives 2 hours and 15 minutes. A zero total is skipped, which leaves
    // both counters at their initial zero.
    LaunchedEffect(totalRuntime.intValue) {
        if (totalRuntime.intValue > 0) {
            hrCounts.intValue = totalRuntime.intValue / 60
            tmCounts.intValue = totalRuntime.intValue % 60
        }
    }
    // Picks the label format from which parts are nonzero: 2 h 15 min uses the hours-and-minutes
    // resource, 2 h 0 min the hours-only one, and anything with zero hours, including 0 h 0 min,
    // the minutes-only one.
    val fSchedule = if (hrCounts.intValue > 0 && tmCounts.intValue > 0) {
        stringResource(0x7F120234, hrCounts.intValue, tmCounts.intValue)
    } else if (hrCounts.intValue > 0) {
        stringResource(0x7F120235, hrCounts.intValue)
    } else {
        stringResource(0x7F1202E9, tmCounts.intValue)
    }
    Column(
        modifier = Modifier
            .wrapContentSize()
            .background(colors.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier
                .scaledPaddingSymmetric(horizontal = 10f)
                .scaledPadding(start = 10f, top = 10f, end = 20f, bottom = 20f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppText(
                modifier = Modifier.scaledPadding(top = 20f),
                text = stringResource(0x7F120113),
                fontSize = 18,
                fontWeight = FontWeight.Bold,
                color = colors.onBackground,
                textAlign = TextAlign.Center
            )
            AppText(
                modifier = Modifier.fillMaxWidth(),
                text = fSchedule,
                fontSize = 17,
                color = colors.onBackground,
                textAlign = TextAlign.Center
            )
            // The slider works in fractional hours, so 2 h 15 min sits at 2.25. On a drag the
            // whole part becomes the hours and the truncated fraction times 60 becomes the
            // minutes, so 2.5 gives 2 h 30 min. Its 0 to 24 range matches the cap that adjustTime
            // keeps.
            Slider(
                value = tmCounts.intValue.toFloat() / 60 + hrCounts.intValue,
                onValueChange = { value ->
                    hrCounts.intValue = value.toInt()
                    tmCounts.intValue = ((value - value.toInt()) * 60).toInt()
                },
                modifier = Modifier.scaledPadding(end = 3f),
                valueRange = 0f..24f,
                colors = SliderDefaults.colors(
                    thumbColor = colorAnimationEffect.value,
                    activeTrackColor = colorAnimationEffect.value,
                    inactiveTrackColor = colorAnimationEffect.value.copy(alpha = 0.3f)
                )
            )
            // Each button shifts the time by a fixed number of minutes through adjustTime, which
            // carries into hours and keeps the zero and 24-hour bounds.
            Row(
                modifier = Modifier
                    .scaledPadding(start = 10f)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                AppButton(
                    modifier = Modifier
                        .wrapContentSize()
                        .scaledPadding(end = 3f, bottom = 3f),
                    text = "-1",
                    textColor = colors.onBackground,
                    fontSize = 16,
                    cornerRadius = 5f,
                    contentPadding = 8f,
                    onClick = { adjustTime(tmCounts, hrCounts, -1) }
                )
                AppButton(
                    modifier = Modifier
                        .wrapContentSize()
                        .scaledPadding(end = 3f, bottom = 3f),
                    text = "-10",
                    textColor = colors.onBackground,
                    fontSize = 16,
                    cornerRadius = 5f,
                    contentPadding = 8f,
                    onClick = { adjustTime(tmCounts, hrCounts, -10) }
                )
                AppButton(
                    modifier = Modifier
                        .wrapContentSize()
                        .scaledPadding(end = 3f, bottom = 3f),
                    text = "+10",
                    textColor = colors.onBackground,
                    fontSize = 16,
                    cornerRadius = 5f,
                    contentPadding = 8f,
                    onClick = { adjustTime(tmCounts, hrCounts, 10) }
                )
                AppButton(
                    modifier = Modifier
                        .wrapContentSize()
                        .scaledPadding(end = 3f, bottom = 3f),
                    text = "+1",
                    textColor = colors.onBackground,
                    fontSize = 16,
                    cornerRadius = 5f,
                    contentPadding = 8f,
                    onClick = { adjustTime(tmCounts, hrCounts, 1) }
                )
            }
        }
        // Confirm converts back to minutes, for example 2 h 15 min to 135, and stores that in
        // totalRuntime so the split effect reruns with the same values. It passes the label
        // computed in this composition to onResult. Hiding the sheet is launched in the remembered
        // scope, which is cancelled if this content leaves the composition.
        AppButton(
            modifier = Modifier.scaledWidth(300),
            text = stringResource(0x7F12043C),
            textColor = colors.onAccent,
            filled = true,
            backgroundColor = colorAnimationEffect.value,
            fontSize = 18,
            cornerRadius = 5f,
            contentPadding = 8f,
            onClick = {
                val total = hrCounts.intValue * 60 + tmCounts.intValue
                totalRuntime.intValue = total
                onResult(fSchedule, hrCounts.intValue.toString(), tmCounts.intValue.toString(), total)
                coroutineScope.launch {
                    sheetState.setVisible(false)
                }
            }
        )
    }
}

/**
 * Shifts the selected time by [delta] minutes, carrying into [hours],
 * never going below zero and never above 24 hours.
 */
fun adjustTime(minutes: MutableIntState, hours: MutableIntState, delta: Int) {
    // The raw sum can fall below zero or reach 60 or more; the branches below decide whether to
    // keep it, borrow an hour, carry into hours or leave both states unchanged.
    val total = minutes.intValue + delta
    if (total >= 0 && total < 60) {
        // At 24 hours a positive step fails this test and the function ends with no change, so +1
        // or +10 at the cap does nothing.
        if (hours.intValue != 24 || delta <= 0) {
            minutes.intValue = total
            return
        }
    } else {
        // Borrows one hour when the step goes below zero: 1 h 5 min minus 10 gives a total of -5,
        // so 0 h 55 min. A single borrow covers the shown steps of at most 10 minutes.
        if (total < 0 && hours.intValue > 0) {
            hours.intValue = hours.intValue - 1
            minutes.intValue = total + 60
            return
        }
        // A negative total reaching here means hours are already zero, so this test fails and the
        // time stays put, keeping it at or above 0 h 0 min; 0 h 5 min minus 10 is left as is. The
        // case that passes is a total of 60 or more.
        if (total >= 0 || hours.intValue != 0) {
            // Carries whole hours out of the minute total: 55 min plus 10 gives 65, so one more
            // hour and 5 minutes.
            val carryHours = total / 60
            val restMinutes = total % 60
            hours.intValue = hours.intValue + carryHours
            minutes.intValue = if (restMinutes < 0) restMinutes + 60 else restMinutes
            // Caps the time at 24 hours, with no minutes beyond it.
            if (hours.intValue >= 24) minutes.intValue = 0
            // For example, 23 h 55 min plus 10 becomes 24 h 5 min; the line above zeroes the
            // minutes and this line caps the hours, giving 24 h 0 min.
            hours.intValue = min(hours.intValue, 24)
            return
        }
    }
}
