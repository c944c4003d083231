package app.dimens

import androidx.compose.ui.Modifier
import app.ui.modifier.scaledHeight
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize

/** Sizes in design dp that grow with the screen like the app's other scaled sizes. */
fun Modifier.responsiveHeight(height: Float): Modifier = scaledHeight(height)

fun Modifier.responsivePadding(all: Float): Modifier = scaledPadding(all)

fun Modifier.responsiveSize(size: Float): Modifier = scaledSize(size)
