/*
 * Shows a dropdown menu in a Popup whose scale and alpha animate between open and closed.
 * DropdownMenu drives a MutableTransitionState from expanded and keeps the Popup composed while
 * either its current or target state is true, so the closing animation can run before the popup is
 * removed. The popup is placed by DropdownMenuPositionProvider, whose callback is a
 * MenuPositionLambda built over transformOriginState. DropdownMenuContent reads that same state as
 * the transform origin for its scale. The caller's content runs inside a scrollable Column.
 */
@file:JvmName("DropdownMenuKt")
package app.ui.dropdown

import app.icons.ThemeLocals
import app.settings.ui.MenuPositionLambda
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import androidx.compose.foundation.layout.ColumnScope

/** Spacing between a menu and the top or bottom of the window. */
internal val DropdownMenuPadding = 48.dp

/**
 * elevation and cornerRadius go to the Surface, while modifier is applied to the inner Column, not
 * to the Surface.
 */
@Composable @JvmName("DropdownMenu")
fun DropdownMenu(
    expanded: Boolean,
    elevation: Dp = 8.dp,
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    offset: DpOffset = DpOffset.Zero,
    cornerRadius: Dp = 8.dp,
    properties: PopupProperties = PopupProperties(focusable = true),
    content: @Composable ColumnScope.() -> Unit,
) {
    // Internal transition states to keep track of the expanding/closing logic.
    val expandedStates = remember { MutableTransitionState(false) }
    // Setting targetState on every recomposition starts the transition toward it, and currentState
    // only catches up when the animation ends.
    expandedStates.targetState = expanded

    // For example, after expanded turns false, targetState is false but currentState stays true
    // until the exit animation finishes, so the Popup stays composed. Once both are false, nothing
    // is emitted.
    if (expandedStates.currentState || expandedStates.targetState) {
        // Because this is remembered inside the if, it is forgotten whenever the popup leaves
        // composition, and it starts again at Center on the next open.
        val transformOriginState = remember { mutableStateOf(TransformOrigin.Center) }
        val density = LocalDensity.current
        Popup(
            popupPositionProvider = DropdownMenuPositionProvider(
                offset,
                density,
                remember { MenuPositionLambda(transformOriginState) }
            ),
            onDismissRequest = onDismissRequest,
            properties = properties
        ) {
            DropdownMenuContent(
                expandedStates = expandedStates,
                transformOriginState = transformOriginState,
                modifier = modifier,
                elevation = elevation,
                cornerRadius= cornerRadius,
                content = content
            )
        }
    }

}

@Composable
fun DropdownMenuContent(
    expandedStates: MutableTransitionState<Boolean>,
    transformOriginState: MutableState<TransformOrigin>,
    modifier: Modifier,
    elevation: Dp,
    cornerRadius: Dp,
    content: @Composable ColumnScope.() -> Unit
) {
    val colors = ThemeLocals.LocalThemeColors.current
    // Animates from the transition state's current value toward its targetState. The scale and
    // alpha values below are derived from it.
    val transition = updateTransition(expandedStates, "DropDownMenu")

    // Opening grows from 0.8 to 1 over 120 ms. Closing waits 74 ms and then jumps to 0.8 in 1 ms,
    // so the shrink happens only at the end of the 75 ms fade-out.
    val scale by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) {
                // Dismissed to expanded
                tween(durationMillis = 120, easing = LinearOutSlowInEasing)
            } else {
                // Expanded to dismissed.
                tween(durationMillis = 1, delayMillis = 74)
            }
        }, label = ""
    ) {
        if (it) {
            // Menu is expanded.
            1f
        } else {
            // Menu is dismissed.
            0.8f
        }
    }

    // Opening fades in over 30 ms, well before the 120 ms scale finishes, so the menu is opaque
    // for most of its growth.
    val alpha by transition.animateFloat(
        transitionSpec = {
            if (false isTransitioningTo true) {
                // Dismissed to expanded
                tween(durationMillis = 30)
            } else {
                // Expanded to dismissed.
                tween(durationMillis = 75)
            }
        }, label = ""
    ) { if (it) 1f else 0f }

    // The graphicsLayer scales and fades the Surface, including its shadow, around the origin held
    // in transformOriginState.
    Surface(
        modifier = Modifier
            .graphicsLayer {
                scaleX = scale
                scaleY = scale
                this.alpha = alpha
                transformOrigin = transformOriginState.value
            }
            .background(Color.Transparent, RectangleShape),
        shape = RoundedCornerShape(cornerRadius),
        color = MaterialTheme.colorScheme.surfaceContainer,
        contentColor = contentColorFor(MaterialTheme.colorScheme.surfaceContainer),
        shadowElevation = elevation,
    ){
        // IntrinsicSize.Max makes the column as wide as its widest child. verticalScroll lets
        // content taller than the available space scroll.
        Column(
            modifier = modifier
                .width(IntrinsicSize.Max)
                .verticalScroll(rememberScrollState())
        ) { content() }
    }
}
