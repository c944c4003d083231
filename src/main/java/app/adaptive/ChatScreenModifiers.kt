package app.adaptive

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.modifier.adaptiveWidth as widthAdaptive
import app.ui.modifier.isLargeScreen as largeScreen
import app.ui.modifier.scaledHeight as heightScaled

/** The width cap, tablet check and scaled height of app.ui.modifier under the names the chat screen uses. */
fun Modifier.adaptiveWidth(maxWidth: Number): Modifier = widthAdaptive(maxWidth = maxWidth.toFloat().dp)

@Composable
fun isLargeScreen(): Boolean = largeScreen()

fun Modifier.scaledHeight(height: Number): Modifier = heightScaled(height)
