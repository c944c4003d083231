package app.feature

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A spinning ring [size] dp wide with a [strokeWidth] dp line, shown while a video buffers. */
@Composable
fun LoadingIndicator(color: Color, size: Int, strokeWidth: Int) =
    CircularProgressIndicator(modifier = Modifier.size(size.dp), color = color, strokeWidth = strokeWidth.dp)
