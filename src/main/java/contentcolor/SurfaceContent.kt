/*
 * Builds a rectangular surface. It picks a background color, tinted by tonal elevation in one
 * case, then layers a shadow, background, clip, traversal semantics and a pointer handler before
 * placing content in a Box.
 */
package contentcolor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import contentcolor.ContentColorResolver.LocalContentColors
import contentcolor.ContentColorResolver.LocalContentEnabled
import kotlin.math.ln

/**
 * Surface container.
 *
 * When [color] is the default color of the current color set and the overlay is enabled, a tint scaled by
 * [tonalElevation] is composited over it. [shadowElevation] adds a shadow below the container.
 */
@Composable
fun SurfaceContent(
    modifier: Modifier,
    color: Color,
    tonalElevation: Dp,
    shadowElevation: Dp,
    content: @Composable () -> Unit,
) {
    val tonalElevationOverlay = LocalContentColors.current
    val enabled = LocalContentEnabled.current
    var effectiveColor = color

    // The tint applies only when the color is exactly the set's defaultColor and the overlay local
    // is true; any other color is used unchanged.
    if (color == tonalElevationOverlay.defaultColor && enabled) {

        if (tonalElevation != 0.dp) {
            // Alpha grows with the log of elevation: 1 dp gives (ln 2 × 4.5 + 2) / 100 ≈ 0.051,
            // and 6 dp gives about 0.108.
            val alpha = ((ln(tonalElevation.value + 1) * 4.5f) + 2f) / 100f

            // Apply an overlay color with the calculated alpha
            val overlayColor = tonalElevationOverlay.tint.copy(alpha = alpha)

            effectiveColor = overlayColor.compositeOver(effectiveColor)

        }

    }

    val elevationPx = with(LocalDensity.current) { shadowElevation.toPx() }

    val shape = RectangleShape

    // The shadow layer is added only for a positive elevation and comes before background and
    // clip, with its own clip off, so the shadow falls outside the clipped area.
    val surfaceModifier = modifier
        .then(
            if (elevationPx > 0f) {
                Modifier.graphicsLayer(
                    shadowElevation = elevationPx,
                    shape = shape,
                    clip = false
                )
            } else Modifier
        )
        .background(effectiveColor, shape)
        .clip(shape)
        .semantics(mergeDescendants = false) { isTraversalGroup = true }
        .pointerInput(Unit) {}

    // propagateMinConstraints passes the incoming minimum size on to the content, so a single
    // child fills at least that size.
    Box(
        modifier = surfaceModifier,
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = true
    ) { content() }
}
