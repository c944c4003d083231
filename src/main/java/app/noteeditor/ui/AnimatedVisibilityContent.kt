package app.noteeditor.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.veldelix.focs.R

/**
 * Panel over the editor that shows the note's text to copy, with a copy and a close button.
 * Nothing is shown to copy when no note is loaded.
 */
@Composable
fun AnimatedVisibilityContent(
    oDismiss: () -> Unit,
    onCopy: (String) -> Unit,
    text: String?,
    isDarkTheme: Boolean,
) {
    val textColor = if (isDarkTheme) Color.White else Color.Black
    Column(
        Modifier
            .fillMaxWidth()
            .background(if (isDarkTheme) Color(0xFF212121) else Color(0xFFF5F5F5))
            .padding(16.dp)
    ) {
        Text(text ?: "", color = textColor, maxLines = 6)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = { text?.let(onCopy) }, enabled = text != null) { Text(stringResource(R.string.notes_copy)) }
            TextButton(onClick = oDismiss) { Text(stringResource(R.string.close)) }
        }
    }
}
