/*
 * Builds the alarm time dialogs in Compose: a gate that shows a one-time permission notice on
 * first use and a 24-hour clock-face picker after that. The gate reads a boolean from a private
 * SharedPreferences file each time it composes. Its button stores true there and calls onCancel,
 * so the picker appears only when a later composition reads the flag. The picker keeps the chosen
 * hour and minute as remembered Compose state, seeded once from an "HH:mm" string or the current
 * time. Dial taps and arrow buttons change that state, and it reaches onConfirm only when the
 * confirm button is pressed.
 */
package alarm.ui

import com.veldelix.focs.R
import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.AppText
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledPadding as scaledSidePadding
import app.ui.modifier.scaledSize
import theme.AppIcons as AppIcon
import app.icons.LocalThemeColors as LocalColorScheme
import java.util.Calendar
import kotlin.math.cos
import kotlin.math.sin

/**
 * Shows the time picker once the alarm permission alert has been acknowledged,
 * otherwise shows the alert itself.
 */
@Composable
@JvmName("AlarmPermissionAlert")
fun AlarmPermissionAlert(
    scaling: Float,
    selectionColor: Color,
    confirmColor: Color,
    onConfirm: (hours: Int, minutes: Int) -> Unit,
    onCancel: () -> Unit,
    initialWorkTimeForPremium: String?,
    isPremium: Boolean
) {
    val colorScheme = LocalColorScheme.current
    val context: Context = LocalContext.current
    // The flag is read directly on every composition and is not held as Compose state, so storing
    // true in the click handler below does not trigger a recomposition. The file name and key must
    // match the write in that handler.
    val hasSeenBefore = context.getSharedPreferences("alarm_permission_alert_pref", Context.MODE_PRIVATE)
        .getBoolean("has_alarm_permission_alert", false)
    // scaledSidePadding is only an import alias of scaledPadding, so this is the same padding
    // modifier called with named sides.
    Box(
        modifier = Modifier
            .scaledSidePadding(start = 10.dp, end = 10.dp)
    ) {
        if (hasSeenBefore) {
            // Every parameter is passed through, so the picker's result goes straight to the
            // caller's onConfirm and its cancel to onCancel.
            TimePickerDialog(
                scaling = scaling,
                selectionColor = selectionColor,
                confirmColor = confirmColor,
                onConfirm = onConfirm,
                onCancel = onCancel,
                initialWorkTimeForPremium = initialWorkTimeForPremium,
                isPremium = isPremium
            )
        } else {
            // The first-use notice card has a title and one button, and offers no time selection.
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(colorScheme.neutral70th_10, RectangleShape)
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .scaledPadding(5.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val buttonText = stringResource(id = R.string.need_permission_set_alarms)
                // Remembered so the button's ripple keeps its interaction state across
                // recompositions.
                val interactionSource = remember { MutableInteractionSource() }
                AppText(
                    modifier = Modifier
                        .scaledPadding(10.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(colorScheme.neutral70th_10, RectangleShape),
                    text = stringResource(id = R.string.permission_alert),
                    fontSize = 18,
                    fontWeight = FontWeight.Bold,
                    color = colorScheme.neutral10th_0,
                    textAlign = TextAlign.Start,
                )
                // A click writes the flag before calling onCancel, so the notice is dismissed
                // through the same callback as a cancelled picker and is not shown again once the
                // preference holds true. apply updates the in-memory value at once and writes to
                // disk in the background. The colours switch on isPremium: a mainPrimary fill with
                // onMainPrimary text, or a confirmColor fill with mainPrimary text.
                AppText(
                    modifier = Modifier
                        .scaledPadding(5.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(5.dp))
                        .background(
                            if (isPremium) colorScheme.mainPrimary else confirmColor,
                            RoundedCornerShape(5.dp)
                        )
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = true, color = colorScheme.rippleColor),
                            onClick = {
                                context.getSharedPreferences("alarm_permission_alert_pref", Context.MODE_PRIVATE)
                                    .edit()
                                    .putBoolean("has_alarm_permission_alert", true)
                                    .apply()
                                onCancel()
                            }
                        )
                        .scaledPadding(5.dp)
                        .scaledSidePadding(horizontal = 5.dp, vertical = 5.dp),
                    text = buttonText,
                    fontSize = 15,
                    fontWeight = FontWeight.Bold,
                    color = if (isPremium) colorScheme.onMainPrimary else colorScheme.mainPrimary,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}

/**
 * A time picker dialog that mimics a clock face.
 */
@Composable
@JvmName("TimePickerDialog")
fun TimePickerDialog(
    scaling: Float,
    selectionColor: Color,
    confirmColor: Color,
    onConfirm: (hours: Int, minutes: Int) -> Unit,
    onCancel: () -> Unit,
    initialWorkTimeForPremium: String?,
    isPremium: Boolean
) {
    val colorScheme = LocalColorScheme.current
    // Only used for the initial values of the remembered state below, so the fresh instance
    // fetched on later compositions does not move the selection.
    val calendar = Calendar.getInstance()

    // Expects "HH:mm"; anything else falls back to the current time
    val initialTime = initialWorkTimeForPremium?.let { s ->
        try {
            // Examples: "07:45" gives (7, 45). "24:00" and "12:60" fail the range check and give
            // null. "12" throws on parts[1], and the catch returns null. "1:2:3" indexes fine but
            // fails the size check. A non-numeric part or surrounding spaces make toInt throw,
            // which is also caught.
            val parts = s.split(":")
            val h = parts[0].toInt()
            val m = parts[1].toInt()
            if (parts.size == 2 && h in 0..23 && m in 0..59) h to m else null
        } catch (e: Exception) {
            null
        }
    }

    // remember has no keys, so the seed is taken only on the first composition, and a later change
    // to initialWorkTimeForPremium does not reset the selection. From here on selectedHour stays
    // in 0..23 and selectedMinute in 0..59, because every writer below either uses dial values or
    // wraps with modulo.
    var selectedHour by remember { mutableIntStateOf(initialTime?.first ?: calendar.get(Calendar.HOUR_OF_DAY)) }
    var selectedMinute by remember { mutableIntStateOf(initialTime?.second ?: calendar.get(Calendar.MINUTE)) }

    // Normalises against a reference of 360. A scaling of 360 gives 1, so the outer box is 360dp
    // wide. A scaling of 180 halves every size derived from it below.
    val boxScaling = scaling / 360f

    // The hour ring and the drawn circle share the same radius of 130 units, and the minute ring
    // sits outside them at 180.
    val hourRingRadius = (130 * boxScaling).dp
    val clockRadius = (130 * boxScaling).dp
    val scaledGap = (5 * boxScaling).dp
    val minuteRingRadius = (180 * boxScaling).dp
    // These stay in sp, so the system font scale applies on top of boxScaling.
    val hourFontSize = 24.sp * boxScaling
    val minuteFontSize = 16.sp * boxScaling
    val timeFontSize = 48.sp * boxScaling
    val minuteInset = (10 * boxScaling).dp
    val iconSize = (40 * boxScaling).dp
    val hourPadding = (15 * boxScaling).dp
    val hourInset = (1 * boxScaling).dp
    // Converts the hour font size to dp with the current density, so it can be subtracted from the
    // ring radii. At font scale 1 and boxScaling 1 this is 24dp. The minute ring also uses it as
    // an inset.
    val hourTextSize = with(LocalDensity.current) { hourFontSize.toDp() }

    // The Int overload of RoundedCornerShape takes a percentage, so the corners are 16 percent of
    // the card's size.
    Column(
        modifier = Modifier
            .background(colorScheme.neutral70th_10, RoundedCornerShape(16))
            .scaledPadding(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The box is square with a side of twice the minute radius. contentAlignment Center places
        // every child at the middle, so each label's offset below is measured from the dial
        // centre.
        Box(
            modifier = Modifier
                .size(minuteRingRadius * 2)
                .background(Color.Transparent, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // drawCircle without a radius uses half the canvas size, so the ring sits at
            // clockRadius with a stroke of scaledGap centred on it.
            Canvas(modifier = Modifier.size(clockRadius * 2)) {
                drawCircle(color = selectionColor, style = Stroke(width = scaledGap.toPx()))
            }

            // Inner ring: hours, only even hours are labelled
            for (hour in 0..23) {
                // Each hour takes fifteen degrees of a full 24-hour turn, and subtracting 6 puts
                // hour 0 at -90 degrees. Screen y grows downward, so sin(-90°) = -1 places 00 at
                // the top, 06 at the right, 12 at the bottom and 18 at the left.
                val angle = Math.toRadians((hour - 6) * 15.0)
                // Pulls labels inward from the ring by one text height plus the inset: at
                // boxScaling 1 and font scale 1 this is 130 - 24 - 1 = 105dp. Its .value is then
                // reused as dp in offset.
                val distance = (hourRingRadius - hourTextSize - hourInset).value
                val x = cos(angle) * distance
                val y = sin(angle) * distance
                // Odd hours keep a transparent label but stay tappable, so they can still be
                // chosen. They never get the highlight, and only the centre readout shows them.
                val isLabelled = hour % 2 == 0
                val isSelected = hour == selectedHour
                val textColor = if (isLabelled) colorScheme.neutral10th_0 else Color.Transparent
                val background = if (isSelected && isLabelled) selectionColor.copy(alpha = 0.2f) else Color.Transparent
                val modifier = if (isLabelled) {
                    // Calling remember inside the branch is stable because isLabelled depends only
                    // on the loop's hour. Each hour always takes the same branch and keeps its own
                    // slot.
                    val interactionSource = remember { MutableInteractionSource() }
                    // Padding comes after background, so the tinted highlight covers the padded
                    // area. Labelled hours get hourPadding plus 5dp, which gives them a larger tap
                    // target.
                    Modifier
                        .offset(x.toFloat().dp, y.toFloat().dp)
                        .clip(RoundedCornerShape(50))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = true, color = colorScheme.rippleColor),
                            onClick = { selectedHour = hour }
                        )
                        .background(background, RectangleShape)
                        .scaledPadding(hourPadding)
                        .scaledPadding(5.dp)
                } else {
                    // Odd hours get only 5dp padding and no background, so their tap area is
                    // smaller than that of the labelled hours.
                    val interactionSource = remember { MutableInteractionSource() }
                    Modifier
                        .offset(x.toFloat().dp, y.toFloat().dp)
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = true, color = colorScheme.rippleColor),
                            onClick = { selectedHour = hour }
                        )
                        .scaledPadding(5.dp)
                }
                // padStart gives two digits, so 4 is shown as "04".
                Text(
                    text = hour.toString().padStart(2, '0'),
                    modifier = modifier,
                    color = textColor,
                    fontSize = hourFontSize,
                    textAlign = TextAlign.Center
                )
            }

            // Outer ring: minutes in steps of five
            for (minute in 0..59 step 5) {
                // Each minute takes six degrees, and subtracting 15 puts 00 at the top, 15 at the
                // right, 30 at the bottom and 45 at the left. This matches the orientation of the
                // hour dial.
                val angle = Math.toRadians((minute - 15) * 6.0)
                // The hour text height serves as the inset here too: at boxScaling 1 this is 180 -
                // 24 - 10 = 146dp from the centre.
                val distance = (minuteRingRadius - hourTextSize - minuteInset).value
                val x = cos(angle) * distance
                val y = sin(angle) * distance
                // Only multiples of five exist on the dial, so a minute such as 07, set by the
                // arrows or the initial time, highlights no dial entry.
                val background = if (minute == selectedMinute) selectionColor.copy(alpha = 0.2f) else Color.Transparent
                // The loop always runs the same twelve iterations, so each minute label keeps its
                // own remembered source at its position.
                val interactionSource = remember { MutableInteractionSource() }
                Text(
                    text = minute.toString().padStart(2, '0'),
                    modifier = Modifier
                        .offset(x.toFloat().dp, y.toFloat().dp)
                        .clip(CircleShape)
                        .background(background, CircleShape)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = true, color = colorScheme.rippleColor),
                            onClick = { selectedMinute = minute }
                        )
                        .scaledPadding(scaledGap)
                        .scaledPadding(2.dp),
                    color = colorScheme.neutral10th_0,
                    fontSize = minuteFontSize,
                    textAlign = TextAlign.Center
                )
            }

            // The centre readout with arrow steppers is declared after the rings, so it is drawn
            // above them in the Box.
            Row(
                modifier = Modifier.align(Alignment.Center),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // These strings become content descriptions for the arrow icons, which
                // accessibility services read aloud.
                val increaseHour = stringResource(id = R.string.increase_hour)
                val decreaseHour = stringResource(id = R.string.decrease_hour)
                val increaseMinute = stringResource(id = R.string.increase_minute)
                val decreaseMinute = stringResource(id = R.string.decrease_minute)

                Column(
                    modifier = Modifier.scaledSidePadding(end = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val hourUpSource = remember { MutableInteractionSource() }
                    // The increment wraps with modulo, so 23 becomes 0.
                    Icon(
                        painter = painterResource(id = AppIcon.ArrowUp.resId),
                        contentDescription = increaseHour,
                        modifier = Modifier
                            .scaledSize(iconSize)
                            .clip(CircleShape)
                            .clickable(
                                interactionSource = hourUpSource,
                                indication = ripple(bounded = true, color = colorScheme.rippleColor),
                                onClick = { selectedHour = (selectedHour + 1) % 24 }
                            )
                            .scaledPadding(2.dp),
                        tint = colorScheme.neutral10th_0
                    )
                    // Shows the current hour as two digits and recomposes whenever the dial or the
                    // arrows change the state.
                    Text(
                        text = selectedHour.toString().padStart(2, '0'),
                        modifier = Modifier.scaledPadding(0.dp, 8.dp),
                        color = colorScheme.neutral10th_0,
                        fontSize = timeFontSize,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )
                    val hourDownSource = remember { MutableInteractionSource() }
                    // Adding 23 instead of subtracting 1 keeps the operand non-negative, because
                    // Kotlin's % keeps the sign of the dividend. So 0 becomes 23 rather than -1.
                    Icon(
                        painter = painterResource(id = AppIcon.ArrowDown.resId),
                        contentDescription = decreaseHour,
                        modifier = Modifier
                            .scaledSize(iconSize)
                            .clip(CircleShape)
                            .clickable(
                                interactionSource = hourDownSource,
                                indication = ripple(bounded = true, color = colorScheme.rippleColor),
                                onClick = { selectedHour = (selectedHour + 23) % 24 }
                            )
                            .scaledPadding(2.dp),
                        tint = colorScheme.neutral10th_0
                    )
                }
                Text(
                    text = ":",
                    color = colorScheme.neutral10th_0,
                    fontSize = timeFontSize
                )
                Column(
                    modifier = Modifier.scaledSidePadding(start = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val minuteUpSource = remember { MutableInteractionSource() }
                    // Wraps 59 to 0. Unlike the dial, this steps by single minutes.
                    Icon(
                        painter = painterResource(id = AppIcon.ArrowUp.resId),
                        contentDescription = increaseMinute,
                        modifier = Modifier
                            .scaledSize(iconSize)
                            .clip(CircleShape)
                            .clickable(
                                interactionSource = minuteUpSource,
                                indication = ripple(bounded = true, color = colorScheme.rippleColor),
                                onClick = { selectedMinute = (selectedMinute + 1) % 60 }
                            ),
                        tint = colorScheme.neutral10th_0
                    )
                    Text(
                        text = selectedMinute.toString().padStart(2, '0'),
                        modifier = Modifier.scaledPadding(0.dp, 8.dp),
                        color = colorScheme.neutral10th_0,
                        fontSize = timeFontSize,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )
                    val minuteDownSource = remember { MutableInteractionSource() }
                    // Adding 59 steps back one minute without a negative result, so 0 becomes 59.
                    Icon(
                        painter = painterResource(id = AppIcon.ArrowDown.resId),
                        contentDescription = decreaseMinute,
                        modifier = Modifier
                            .scaledSize(iconSize)
                            .clip(CircleShape)
                            .clickable(
                                interactionSource = minuteDownSource,
                                indication = ripple(bounded = true, color = colorScheme.rippleColor),
                                onClick = { selectedMinute = (selectedMinute + 59) % 60 }
                            ),
                        tint = colorScheme.neutral10th_0
                    )
                }
            }
        }

        val cancelText = stringResource(id = R.string.cancel)
        val confirmText = stringResource(id = R.string.set_alarm)
        // weight(1f) on both buttons splits this row evenly between Cancel and Confirm.
        Row(
            modifier = Modifier
                .scaledSidePadding(horizontal = 5.dp)
                .wrapContentHeight()
                .fillMaxWidth()
                .scaledPadding(scaledGap),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val cancelSource = remember { MutableInteractionSource() }
            // Cancel calls onCancel without reporting the selection. Its text colour follows the
            // same isPremium rule as the confirm button.
            AppText(
                modifier = Modifier
                    .weight(1f)
                    .scaledPadding(5.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(colorScheme.neutral80th_20, RoundedCornerShape(5.dp))
                    .clickable(
                        interactionSource = cancelSource,
                        indication = ripple(bounded = true, color = colorScheme.rippleColor),
                        onClick = { onCancel() }
                    )
                    .scaledPadding(scaledGap)
                    .scaledSidePadding(horizontal = 5.dp, vertical = 5.dp),
                text = cancelText,
                fontSize = 15,
                fontWeight = FontWeight.Medium,
                color = if (isPremium) colorScheme.onMainPrimary else colorScheme.mainPrimary,
                textAlign = TextAlign.Center,
            )
            val confirmSource = remember { MutableInteractionSource() }
            // Confirm passes the current state, which is always within 0..23 and 0..59, to
            // onConfirm. Nothing here hides the dialog, so closing it is left to the callback.
            AppText(
                modifier = Modifier
                    .weight(1f)
                    .scaledPadding(5.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .background(
                        if (isPremium) colorScheme.mainPrimary else confirmColor,
                        RoundedCornerShape(5.dp)
                    )
                    .clickable(
                        interactionSource = confirmSource,
                        indication = ripple(bounded = true, color = colorScheme.rippleColor),
                        onClick = { onConfirm(selectedHour, selectedMinute) }
                    )
                    .scaledPadding(scaledGap)
                    .scaledSidePadding(horizontal = 5.dp, vertical = 5.dp),
                text = confirmText,
                fontSize = 15,
                fontWeight = FontWeight.Medium,
                color = if (isPremium) colorScheme.onMainPrimary else colorScheme.mainPrimary,
                textAlign = TextAlign.Center,
            )
        }
    }
}
