/*
 * Shows a settings row with an icon, a heading and the label of the chosen first day, and opens a
 * dialog to change it when tapped. The chosen position comes from FirstDayPrefs and is held in
 * remembered state. Tapping the row sets the remembered expanded flag, which composes a Dialog
 * holding DayPickerContent. That content gets the same selectedIndex and expanded states, so a
 * choice made in the dialog updates the label here and closes the dialog without any callback.
 */
package app.calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.common.FirstDayPrefs
import app.ui.components.AppText as CustomText
import app.icons.AppIcons
import app.icons.ThemeColors
import app.icons.ThemeLocals

@Composable
fun showFirstDayPicker() {
    val context = LocalContext.current
    val colors: ThemeColors = ThemeLocals.LocalColors.current
    // Remembered so that the ripple keeps one interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val expanded = remember { mutableStateOf(false) }
    // This is built again on every recomposition, but its stored value is read only once, because
    // selectedIndex below is remembered.
    val prefs = FirstDayPrefs(context)
    // Order matters here: a label's position in this list is the index held in selectedIndex, and
    // the dialog saves that index plus one.
    val days =
        listOf(
            context.getString(2131887266),
            context.getString(2131886831),
            context.getString(2131887383),
            context.getString(2131887443),
            context.getString(2131887318),
            context.getString(2131886616),
            context.getString(2131887163)
        )

    // Load saved first day preference
    val selectedIndex = remember {
        // Stored values run from 1 to 7, so subtracting one turns them into list positions 0 to 6.
        // With nothing saved, the default 2 gives index 1, the second label.
        mutableIntStateOf(
            prefs.preferences.
            getInt(
                "FIRST_DAY_OF_WEEK", 2).minus(1)) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = colors.rippleColor()),
                onClick = { expanded.value = true }
            )
            .padding(horizontal = 5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {


        val icon = painterResource(AppIcons.FirstDayOfWeek.icon.resId)

            Icon(
                painter = icon,
                contentDescription = stringResource(2131887197),
                modifier =
                Modifier.size(40.dp).padding(horizontal = 5.dp),
                tint = colors.textColor())

        Column(
            modifier = Modifier.padding(horizontal = 10.dp),
        ) {
            val text = stringResource(2131886599)

            CustomText(
                modifier = Modifier.padding(top = 5.dp),
                text = text,
                fontSize = 16,
                fontWeight = FontWeight.Bold,
                color = colors.textColor()
            )

            // Reading intValue makes this label recompose whenever the dialog writes a new index.
            // The index must lie within the seven positions for the lookup to work.
            val selectedDay = days[selectedIndex.intValue]
            CustomText(
                text = selectedDay,
                fontSize = 14,
                fontWeight = FontWeight.Normal,
                color = colors.textColor()
            )
        }


        // Dialog opens in its own window, so placing it inside the Row does not change the row's
        // layout. Dismissing it only clears the flag and leaves the saved day as it was.
        if (expanded.value) {
            Dialog(onDismissRequest = { expanded.value = false }) {
                DayPickerContent(
                    colors = colors,
                    days = days,
                    prefs = prefs,
                    context = context,
                    selectedIndex = selectedIndex,
                    expanded = expanded
                ).Content()
            }
        }
    }
}
