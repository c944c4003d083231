package app.progressbar

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.icons.LocalThemeColors

/** A bar filled to [progress] out of [max]; an empty or negative [max] shows it empty. */
@Composable
fun ProgressBar(modifier: Modifier = Modifier, max: Float, progress: Float, color: Color = LocalThemeColors.current.progress) {
    LinearProgressIndicator(
        progress = { if (max > 0f) (progress / max).coerceIn(0f, 1f) else 0f },
        modifier = modifier,
        color = color,
        trackColor = color.copy(alpha = 0.2f),
    )
}
