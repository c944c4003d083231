package dimens

import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import app.ui.modifier.responsivePadding
import app.ui.scaleFactor

/** Padding on each side in design units, scaled like every other size. */
fun Modifier.responsivePaddingSides(start: Number = 0, top: Number = 0, end: Number = 0, bottom: Number = 0): Modifier =
    responsivePadding(start, top, end, bottom)

/** Height bounds in design units, scaled like every other size. */
fun Modifier.responsiveHeightIn(min: Number, max: Number): Modifier = composed {
    heightIn((min.toFloat() * scaleFactor()).dp, (max.toFloat() * scaleFactor()).dp)
}
