package components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

/** A video's position bar over 0..1: the played part in [activeColor], a round [thumbSize] thumb in [thumbColor]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoSeekBar(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    thumbSize: Dp,
    activeColor: Color,
    thumbColor: Color,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val colors = SliderDefaults.colors(thumbColor = thumbColor, activeTrackColor = activeColor)
    Slider(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        colors = colors,
        interactionSource = interactionSource,
        thumb = { SliderDefaults.Thumb(interactionSource, colors = colors, thumbSize = DpSize(thumbSize, thumbSize)) },
    )
}
