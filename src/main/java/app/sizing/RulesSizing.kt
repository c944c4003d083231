package app.sizing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.modifier.isLargeScreen
import app.ui.modifier.scaledHeight

/** Large screens keep the default sizes whatever font-size level is chosen. */
@Composable
fun isDefaultScale(): Boolean = isLargeScreen()

/** A height in design dp, picked by the caller from the font-size level, that grows with the screen. */
fun Modifier.responsiveHeight(fontSize: Float): Modifier = scaledHeight(fontSize.dp)
