package app.settings.content

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.ThemeColors
import app.ui.components.AppText
import app.ui.modifier.scaledPadding
import com.veldelix.focs.R

/**
 * The title over the pinned notes of the folder in view.
 */
@Composable
fun LifecycleLambda(palette: ThemeColors, selectedFolder: String) {
    AppText(stringResource(R.string.pinned), Modifier.fillMaxWidth().scaledPadding(start = 10.dp, top = 22.dp), 15, FontWeight.Medium, palette.secondary)
}
