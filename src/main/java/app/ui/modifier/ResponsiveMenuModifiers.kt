package app.ui.modifier

import androidx.compose.ui.Modifier

/** [responsivePadding] with every side, the horizontal and the vertical padding in design dp. */
fun Modifier.responsivePadding(start: Number, top: Number, end: Number, bottom: Number, horizontal: Number, vertical: Number): Modifier =
    scaledPadding(start, top, end, bottom, horizontal, vertical)
