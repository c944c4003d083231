package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** [adaptiveSize] for a size given as a plain number of dp. */
fun Modifier.adaptiveSize(size: Number): Modifier = adaptiveSize(size.toFloat().dp)
