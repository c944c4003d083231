package app.blocker.timelimit

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerDefaults
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import app.schedule.DaySchedule
import app.ui.components.AppText
import app.ui.modifier.scaledPadding
import checkbox.AppCheckboxRow
import com.veldelix.focs.R

/** A text button of the rules editor: the text on [backgroundColor] when [hasBackground], else bare. */
@Composable
internal fun RulesTextButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    fontSize: Int,
    horizontalPadding: Dp = 0.dp,
    verticalPadding: Dp = 0.dp,
    cornerRadius: Dp = 0.dp,
    hasBackground: Boolean = false,
    backgroundColor: Color = Color.Transparent,
    onClick: () -> Unit,
) {
    AppText(
        text,
        modifier.clip(RoundedCornerShape(cornerRadius))
            .background(if (hasBackground) backgroundColor else Color.Transparent)
            .clickable(onClick = onClick)
            .scaledPadding(horizontal = horizontalPadding, vertical = verticalPadding),
        fontSize = fontSize,
        color = textColor,
        textAlign = TextAlign.Center,
    )
}

/** The rules editor's checkbox with its label; a tap calls [onClick]. */
@Composable
internal fun RulesCheckbox(
    checked: Boolean,
    text: String,
    onClick: () -> Unit,
    checkedColor: Color,
    contentColor: Color,
) {
    AppCheckboxRow(
        checked = checked,
        text = text,
        onClick = onClick,
        checkedColor = checkedColor,
        uncheckedColor = contentColor,
        fontSize = 16,
        checkboxSize = 24.dp,
        textColor = contentColor,
    )
}

/**
 * The weekly editor's time dialog: [label] over a 24-hour clock. Confirming writes the picked time
 * into the selected days through [TimeRangeUpdater], as their start while [isPickingStart] is set
 * and as their end while [isPickingEnd] is set; the updater then clears both flags, which closes
 * the dialog.
 */
@Composable
internal fun WeeklyTimePickerContent(
    colors: ThemeColors,
    contentColor: Color,
    orderedDays: List<DaySchedule>,
    label: String,
    isDarkTheme: Boolean,
    days: MutableState<List<DaySchedule>>,
    selectedDayIndices: MutableState<List<Int>>,
    isPickingStart: MutableState<Boolean>,
    startLabel: MutableState<String>,
    isPickingEnd: MutableState<Boolean>,
    endLabel: MutableState<String>,
    selectAllDays: MutableState<Boolean>,
) {
    val pickerState = rememberTimePickerState(is24Hour = true)
    Column(
        Modifier.clip(RoundedCornerShape(10.dp)).background(colors.background).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppText(label, Modifier.padding(bottom = 10.dp), fontSize = 18, color = colors.primaryText)
        TimePicker(
            pickerState,
            colors = TimePickerDefaults.colors(
                selectorColor = if (isDarkTheme) colors.accent else colors.primaryText,
                clockDialSelectedContentColor = contentColor,
            ),
        )
        RulesTextButton(
            text = stringResource(R.string.save_rules),
            textColor = colors.accentText,
            fontSize = 18,
            horizontalPadding = 20.dp,
            verticalPadding = 5.dp,
            cornerRadius = 8.dp,
            hasBackground = true,
            backgroundColor = colors.accent,
            onClick = {
                @Suppress("UNCHECKED_CAST")
                TimeRangeUpdater(
                    days,
                    selectedDayIndices as MutableState<MutableList<Int>>,
                    ArrayList(orderedDays),
                    isPickingStart,
                    startLabel,
                    isPickingEnd,
                    endLabel,
                    selectAllDays,
                ).invoke(pickerState.hour.toString().padStart(2, '0'), pickerState.minute)
            },
        )
    }
}
