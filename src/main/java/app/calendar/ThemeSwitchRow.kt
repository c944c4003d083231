/*
 * Draws the dark/light mode settings row, made of a leading icon or spinner, a title with a
 * subtitle beneath it, and a trailing switch. The composable keeps no state of its own: checked
 * comes from the caller. Both a tap on the row and a toggle of the switch report the inverted
 * value through onThemeChanged, so the row only changes once the caller passes back a new checked.
 * The JvmName annotation makes the top-level function visible to Java as a member of a class named
 * ThemeSwitchRow.
 */
@file:JvmName("ThemeSwitchRow")

package app.calendar

import com.veldelix.focs.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.blocker.toggle.ToggleSwitch
import app.icons.IconResource
import app.icons.LocalThemeColors
import androidx.compose.material3.CircularProgressIndicator

@Composable
fun ThemeSwitch(checked: Boolean, showIcon: Boolean, onThemeChanged: (Boolean) -> Unit) {
    val colors = LocalThemeColors.current
    val interactionSource = remember { MutableInteractionSource() }
    // The whole row toggles the theme, not only the switch
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true, color = colors.rippleColor()),
            ) { onThemeChanged(!checked) }
            .padding(horizontal = 5.dp)
            .padding(bottom = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When showIcon is true, the leading slot shows an indeterminate spinner instead of the
        // dark mode icon, inside the same 40dp box so the text beside it does not shift.
        if (showIcon) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .padding(horizontal = 5.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = colors.surface(), strokeWidth = 5.dp, strokeCap = StrokeCap.Square)
            }
        } else {
            Icon(
                painter = painterResource(IconResource.SettingsDarkMode.resId),
                contentDescription = stringResource(R.string.dark_light_mode),
                modifier = Modifier
                    .size(40.dp)
                    .padding(horizontal = 5.dp),
                tint = colors.surface(),
            )
        }
        // Weight 1f lets the text column take all spare width, keeping the switch pinned to the
        // row's end.
        Column(
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .weight(1f),
        ) {
            Text(
                text = stringResource(R.string.dark_light_mode),
                modifier = Modifier.padding(top = 5.dp),
                color = colors.surface(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = stringResource(R.string.automatic_switching_title),
                color = colors.surface(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            )
        }
        // The switch's own reported value is ignored, and like the row click it sends the inverse
        // of checked; for example, checked false gives onThemeChanged(true) from either path.
        ToggleSwitch(
            enabled = checked,
            onToggle = { _: Boolean -> onThemeChanged(!checked) },
            inactiveColor = colors.accent(),
            activeColor = if (checked) colors.primary() else colors.surface(),
        )
    }
}
