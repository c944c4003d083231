/*
 * Fills a lazy grid with one clickable cell per day of the month given by yearState and
 * monthState. A cell is tinted when selected is false and its date equals selectedDate, and days
 * before today get muted text. Each click handler is a NavigateAction built from the cell's date,
 * today, selectedDate and selected, so any selection change reaches the grid through those shared
 * MutableStates.
 */
package alarm.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import home.actions.NavigateAction
import modifier.dayCell
import java.util.Calendar

class CalendarGridContent(
    val color: Color,
    val yearState: MutableIntState,
    val monthState: MutableIntState,
    val selected: MutableState<Boolean>,
    val selectedDate: MutableState<Calendar>,
    val today: Calendar,
    val colors: app.icons.ThemeColors
) :  Function1<LazyGridScope, Unit> {
    /**
     * Reads yearState and monthState again for every cell, so all cells and the day count come
     * from the same month values.
     */
    override fun invoke(gridScope: LazyGridScope) {
        // DATE is set to 1 before any field is read, so the day taken from the current time never
        // makes the month overflow; e.g. today being the 31st while monthState is February.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, yearState.intValue)
            set(Calendar.MONTH, monthState.intValue)
            set(Calendar.DATE, 1)
        }

        // Cell count for the month, e.g. 29 for February in a leap year; monthState is a
        // zero-based Calendar month.
        val lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        // Grid index 0 to lastDay - 1 maps to day 1 to lastDay; no blank cells are added before
        // day 1 to line up weekdays.
        gridScope.items(count = lastDay, itemContent = { index ->
            val day = index + 1
            val currentDate = Calendar.getInstance().apply {
                set(Calendar.YEAR, yearState.intValue)
                set(Calendar.MONTH, monthState.intValue)
                set(Calendar.DATE, day)
            }

            // Background Color set for the selected Date...
            val background = if (!selected.value &&
                currentDate.get(Calendar.DAY_OF_MONTH) ==
                selectedDate.value.get(Calendar.DAY_OF_MONTH) &&
                currentDate.get(Calendar.MONTH) == selectedDate.value.get(Calendar.MONTH) &&
                currentDate.get(Calendar.YEAR) == selectedDate.value.get(Calendar.YEAR)
            ) {
                // Tinted only while selected is false and the date equals selectedDate's;
                // day-of-month, month and year are all compared.
                color.copy(alpha = 0.2f) } else Color.Transparent

            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(50.dp))
                    .background(color = background, shape = RoundedCornerShape(50.dp))
                    .clickable(
                        onClick = remember(currentDate, today) {
                            // The action is remembered under the key pair of currentDate and
                            // today, and its invoke is passed as the click handler.
                            NavigateAction(
                                currentDate,
                                today,
                                selectedDate,
                                selected
                            )
                        }::invoke
                    )
                    .dayCell(10), contentAlignment = Alignment.Center,
                content = {
                    val isBefore = currentDate.before(today)

                    Text(text = day.toString(), color = if (isBefore) colors.mutedTextColor() else colors.textColor())
                })
        })
    }
}
