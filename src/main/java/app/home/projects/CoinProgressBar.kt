package app.home.projects

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The coin progress bar: [progress] of [max], filled in [color]. */
@Composable
fun CoinProgressBar(modifier: Modifier, progress: Int, max: Int, color: Color) {
    app.settings.CoinProgressBar(modifier = modifier, maxF = max.toFloat(), currentF = progress.toFloat(), progressGradient = color)
}
