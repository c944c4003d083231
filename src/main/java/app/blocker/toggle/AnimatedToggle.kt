/*
 * Draws a pill-shaped switch: a rounded track with a round thumb that slides between two x offsets
 * over 300 ms whenever enabled changes. All sizes are multiplied by the scaleFactor() value, so
 * the whole control scales together. A click anywhere on the track runs the BlockerToggleAction
 * remembered for the current enabled value and onToggle. The track's accessibility description is
 * set by a ProjectDataLoader of kind 0 that holds the checked or unchecked string.
 */
package app.blocker.toggle

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.veldelix.focs.R
import styling.elevated
import styling.isFlatStyle
import app.ui.scaleFactor

@Composable
fun ToggleSwitch(
    enabled: Boolean,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    width: Dp = 40.dp,
    height: Dp = 22.dp,
    activeColor: Color,
    inactiveColor: Color,
    elevation: Dp = 22.dp,
) {
    // Every Dp below is multiplied by this factor; at 1.0 the defaults give a 40 by 22 dp track
    // and a 2 dp inset.
    val dp1 = scaleFactor()
    val w = width * dp1
    val h = height * dp1
    val elev = elevation * dp1
    val inset = 2.dp * dp1
    val extraWidth = 0.5.dp * dp1

    // Horizontal position of the thumb inside the track
    val progress by animateDpAsState(
        targetValue = if (enabled) 16.dp * dp1 else inset,
        animationSpec = tween(durationMillis = 300),
    )

    val grabInteractionSource = remember { MutableInteractionSource() }

    val stateDescription = stringResource(
        if (enabled) R.string.state_checked else R.string.state_unchecked
    )

    val bounds = modifier
        .size(w, h)

    // Keyed on the description text, so a new ProjectDataLoader is built only when the checked
    // state's string changes.
    val semanticsProperties = remember(stateDescription) { ProjectDataLoader(stateDescription, 0) }

    // The cast holds at runtime because ProjectDataLoader is a (Any?) -> Any? and its kind 0
    // branch casts its argument to SemanticsPropertyReceiver.
    @Suppress("UNCHECKED_CAST")
    val track = bounds
        .semantics(
            mergeDescendants = false,
            properties = semanticsProperties as SemanticsPropertyReceiver.() -> Unit
        )
        .background(activeColor, RoundedCornerShape(h / 2))

    val trackDraggableModifier = remember(enabled, onToggle) {
        BlockerToggleAction(enabled, onToggle)
    }

    // No ripple is drawn, and the track stays clickable even while the switch is off.
    val clickableModifier = track.clickable(
        interactionSource = grabInteractionSource,
        indication = null,
        enabled = true,
        onClickLabel = null,
        onClick = trackDraggableModifier
    )

    Box(
        modifier = clickableModifier,
        contentAlignment = Alignment.CenterStart
    ) {
        // The flat style uses a slightly wider and lower thumb
        val grabModifier = if (isFlatStyle()) {
            // With the defaults and a scale of 1, the flat thumb is 22.5 by 20 dp instead of 22 by
            // 22, and it slides from x 2 dp to 16 dp.
            Modifier
                .size(elev + extraWidth, elev - inset)
                .offset(x = progress)
                .elevated()
                .background(inactiveColor, CircleShape)
        } else {
            Modifier
                .size(elev, elev)
                .offset(x = progress)
                .elevated()
                .background(inactiveColor, CircleShape)
        }

        // Draw the Grab Object
        Box(modifier = grabModifier)
    }
}
