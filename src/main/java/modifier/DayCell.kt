package modifier

import androidx.compose.ui.Modifier
import app.ui.modifier.scaledPadding

/** A day cell of the month grid: its number, padded on every side by [padding] scaled dp. */
fun Modifier.dayCell(padding: Int): Modifier = scaledPadding(padding)
