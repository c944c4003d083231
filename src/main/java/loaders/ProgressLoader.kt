package loaders

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.progress.DotsLoader

/** The app's dots loader ([DotsLoader]) with its dot size in dp. */
@Composable
fun ProgressLoader(color: Color, dotSize: Int, dotCount: Int) = DotsLoader(color, dotSize.dp, dotCount)
