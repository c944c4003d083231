package eventbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.LocalThemeColors
import app.ui.components.AppText
import com.veldelix.focs.R

/**
 * The bar shown while items are selected: cancel, clone (only with [onMove]), delete and select
 * all. Delete turns into a progress ring while [isDeleting].
 */
@Composable
fun EventActionBar(
    modifier: Modifier = Modifier,
    onCancel: () -> Unit,
    onMove: (() -> Unit)?,
    onDelete: () -> Unit,
    onSelectAll: () -> Unit,
    isDeleting: Boolean,
    elevation: Float = 0f,
    containerColor: Color,
) {
    val text = LocalThemeColors.current.text
    Surface(modifier.fillMaxWidth(), color = containerColor, shadowElevation = elevation.dp) {
        Row(horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onCancel) { AppText(text = stringResource(R.string.cancel), color = text) }
            if (onMove != null) TextButton(onClick = onMove) { AppText(text = stringResource(R.string.clone), color = text) }
            if (isDeleting) CircularProgressIndicator(color = text, strokeWidth = 2.dp)
            else TextButton(onClick = onDelete) { AppText(text = stringResource(R.string.delete), color = text) }
            TextButton(onClick = onSelectAll) { AppText(text = stringResource(R.string.appendices_select_all), color = text) }
        }
    }
}
