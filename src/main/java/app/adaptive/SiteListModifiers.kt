package app.adaptive

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.ui.modifier.adaptiveBorder as borderAdaptive
import app.ui.modifier.scaledHeight as heightScaled
import app.util.animatedAppearance

/** The scaled border, height and entrance of app.ui.modifier and app.util under the names the site list uses. */
fun Modifier.adaptiveBorder(border: BorderStroke, shape: Shape): Modifier = borderAdaptive(border, shape)

fun Modifier.adaptiveHeight(height: Number): Modifier = heightScaled(height)

fun Modifier.fadeInOnAppear(durationMillis: Int): Modifier = animatedAppearance(durationMillis)
