package app.progress

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * [SegmentedProgress] with its sizes given in dp: the ring of a project card.
 */
@Composable
fun ProgressSegments(
    progress: Float,
    color: Color,
    visible: Boolean,
    animated: Boolean,
    touchEnabled: Boolean,
    height: Dp = 45.dp,
    hiddenSize: Dp = 28.dp,
    visibleSize: Dp = 28.dp,
    segmentWidth: Dp = 3.dp
) = SegmentedProgress(
    progress, color, visible, animated, touchEnabled,
    height.value.toInt(), hiddenSize.value.toInt(), visibleSize.value.toInt(), segmentWidth.value.toInt()
)
