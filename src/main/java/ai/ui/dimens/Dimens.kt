package ai.ui.dimens

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.ui.modifier.scaledBorder as borderScaled
import app.ui.modifier.scaledHeight as heightScaled
import app.ui.modifier.scaledHeightIn as heightInScaled
import app.ui.modifier.scaledPadding as paddingScaled
import app.ui.modifier.scaledPaddingSides as paddingSides
import app.ui.modifier.scaledSize as sizeScaled

/** The app's scaled sizes (app.ui.modifier) under the names the chat message rows use; sizes in dp. */
fun Modifier.scaledBorder(width: Float, color: Color, shape: Shape = RectangleShape): Modifier =
    borderScaled(width.dp, color, shape)

fun Modifier.scaledHeight(height: Float): Modifier = heightScaled(height)

fun Modifier.scaledHeightIn(min: Float): Modifier = heightInScaled(min)

/** Scaled padding; [start] and [end] take the place of [horizontal] on their side when given. */
fun Modifier.scaledPadding(horizontal: Float = 0f, vertical: Float = 0f, start: Float? = null, end: Float? = null): Modifier =
    paddingSides(start ?: horizontal, vertical, end ?: horizontal, vertical)

fun Modifier.scaledSize(size: Float): Modifier = sizeScaled(size)

/** Scaled padding on the two sides only. */
fun Modifier.scaledSymmetricPadding(horizontal: Float = 0f, vertical: Float = 0f): Modifier =
    paddingScaled(horizontal, vertical)
