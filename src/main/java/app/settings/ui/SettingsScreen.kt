/*
 * Builds a settings row that opens a font-size dialog, and the slider shown inside that dialog. A
 * click on the row copies the saved size from FontSizePreferences into fontSize and sets expanded.
 * The slider reports each move back into fontSize, and the dialog's confirm writes fontSize,
 * truncated to Int, back to FontSizePreferences. Dismiss leaves the saved size unchanged.
 */
package app.settings.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog.ProjectDialog
import app.compose.IconPainters
import app.icons.IconResource.SettingsFontSize
import app.icons.ThemeLocals
import app.resources.getStringResource
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledPaddingSides as scaledPaddingEdges
import app.ui.modifier.scaledSize
import app.ui.components.AppText
import app.util2.FontSizePreferences
import com.veldelix.focs.R

@Composable
fun SettingsContent(extend: Boolean) {
    val context = LocalContext.current
    val color = ThemeLocals.current
    // Remembered so the same interaction source, and the ripple it drives, survive recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // Local dialog flag: true from a row click until confirm or dismiss.
    val expanded = remember { mutableStateOf(false) }


    // Holds the slider's last reported value. Each opening of the dialog first loads the saved
    // size into it.
    val fontSize = remember { mutableFloatStateOf(0f) }

    // Loading the saved size before setting expanded matters: if the user confirms without moving
    // the slider, fontSize still holds the saved value, so confirm rewrites that value instead of
    // saving the initial 0.
    Row(

        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true, color = color.ripple()),
                onClick = {
                    fontSize.floatValue = FontSizePreferences.getFontSize(context).toFloat()
                    expanded.value = true
                }
            )
            .scaledPadding(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        val painter = IconPainters.icon(SettingsFontSize.resId)
        Icon(
            painter = painter,
            contentDescription = getStringResource(R.string.fontsize),
            modifier = Modifier
                .scaledSize(40.dp)
                .scaledPadding(5.dp),
            tint = color.text()
        )

        Column(
            modifier = Modifier.scaledPadding(10.dp)
        ) {
            AppText(
                modifier = Modifier.scaledPaddingEdges(top = 5.dp),
                text = getStringResource(R.string.fontsize),
                fontSize = 16,
                fontWeight = FontWeight.Bold,
                color = color.text()
            )
            AppText(
                text = getStringResource(2131886608),
                fontSize = 14,
                fontWeight = FontWeight.Normal,
                color = color.text()
            )
        }


        // The dialog is composed only while expanded is true, so closing it drops the slider's
        // remembered position, and the next opening starts again from the saved size.
        if (expanded.value) {

            val dialogTitle = getStringResource(R.string.settings)
            val dialogMessage = getStringResource(R.string.cancel)
            val dialogText = getStringResource(R.string.fontsize)
            // Confirm saves with toInt, which truncates; the slider's stops are whole numbers, so
            // 2.0, for example, becomes 2.
            ProjectDialog(
                title = dialogTitle,
                message = dialogMessage,
                onConfirm = {
                    FontSizePreferences.saveFontSize(context, fontSize.floatValue.toInt())
                    expanded.value = false
                },
                onDismiss = {
                    expanded.value = false
                },
                text = dialogText,
                enabled = true,
                titleSize = 20,
                extend = extend,
                hasContent = true,
                content = {
                    FontSizeSlider { fontSize.floatValue = it }
                }
            )
        }
    }
}

/**
 * Shows a preview label and a four-stop slider; the slider starts at the saved size read from
 * FontSizePreferences and passes each new position to onValueChange.
 */
@Composable
fun FontSizeSlider(
    onValueChange: (Float) -> Unit
) {
    val theme = ThemeLocals.current
    val context = LocalContext.current
    // Read on every recomposition, but remember below uses it only on the first composition, so
    // later changes to the saved value don't move the slider.
    val savedFontSize = FontSizePreferences.getFontSize(context)
    var sliderPosition by remember { mutableFloatStateOf(savedFontSize.toFloat()) }
    Column(
        modifier = Modifier.scaledPadding(15.dp)
    ) {
        // The label previews the chosen size: its font size is the slider position plus 21, so
        // positions 0 to 3 give 21 to 24, and position 2, for example, gives 23.
        AppText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            text = getStringResource(R.string.fontsize),
            fontSize = sliderPosition.toInt() + 21,
            color = theme.text(),
            textAlign = TextAlign.Center
        )

        // valueRange 0..3 with steps = 2 adds two stops between the ends, giving the four
        // positions 0, 1, 2 and 3.
        Slider(
            value = sliderPosition,
            onValueChange = {
                sliderPosition = it
                onValueChange(sliderPosition)
            },
            valueRange = 0f..3f,
            steps = 2,
            onValueChangeFinished = {},
            colors = SliderDefaults.colors(
                thumbColor = theme.primary().copy(alpha = 0.9f),
                activeTickColor = theme.primary(),
                inactiveTrackColor = theme.inactiveTrack()
            )
        )
    }
}
