package app.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** [LoadingIndicator] in a colour given as its packed value. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier, color: Long) = LoadingIndicator(modifier, Color(color.toULong()))
