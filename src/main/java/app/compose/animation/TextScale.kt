package app.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.ui.scaleFactor

/**
 * How much text grows on this screen: the same factor the layouts are scaled by.
 */
@Composable
fun textScale(): Float = scaleFactor()

/**
 * A font size given in design sp, scaled with the screen.
 */
@Composable
fun scaledSp(size: Int): TextUnit = (size * textScale()).sp
