package dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.icons.ThemeLocals
import app.ui.components.AppText

/**
 * A dialog with a title, [content], a progress bar and Yes/No buttons.
 * While [loading], a bar shows: it fills [min] of [max] while [syncing], and runs without end
 * while [subLoading]. The buttons show only with [showActions]; with [error] the confirm button
 * is off. Back and a tap outside close it through [onDismissRequest] only when [dismissible] and
 * nothing is loading.
 */
@Composable
fun ActionDialog(
    confirmText: String,
    dismissText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onDismissRequest: () -> Unit,
    showActions: Boolean,
    showTitle: Boolean,
    title: String,
    centerTitle: Boolean,
    titleFontSize: Int,
    titleColor: Color,
    error: Boolean,
    dismissible: Boolean,
    loading: Boolean,
    subLoading: Boolean,
    max: Int,
    min: Int,
    syncing: Boolean,
    content: @Composable () -> Unit
) {
    val colors = ThemeLocals.colors.current
    val closable = dismissible && !loading
    Dialog(
        onDismissRequest = { if (closable) onDismissRequest() },
        properties = DialogProperties(dismissOnBackPress = closable, dismissOnClickOutside = closable)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(colors.surface).padding(16.dp)
        ) {
            if (showTitle) {
                AppText(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = titleFontSize,
                    fontWeight = FontWeight.Bold,
                    color = titleColor,
                    textAlign = if (centerTitle) TextAlign.Center else TextAlign.Start
                )
            }
            content()
            if (loading) {
                if (syncing && !subLoading && max > 0) {
                    LinearProgressIndicator(
                        progress = { (min.toFloat() / max).coerceIn(0f, 1f) },
                        modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                        color = titleColor
                    )
                } else {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth().padding(top = 10.dp), color = titleColor)
                }
            }
            if (showActions) {
                Row(modifier = Modifier.fillMaxWidth().padding(top = 10.dp), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onDismiss) { AppText(text = dismissText, color = colors.text) }
                    TextButton(onClick = onConfirm, enabled = !error) { AppText(text = confirmText, color = titleColor) }
                }
            }
        }
    }
}
