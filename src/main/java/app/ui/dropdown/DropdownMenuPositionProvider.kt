package app.ui.dropdown

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * [PopupPositionProvider] that places the dropdown next to its anchor, trying the candidate
 * horizontal and vertical positions in order and taking the first one that fits in the window.
 */
class DropdownMenuPositionProvider(
    val contentOffset: DpOffset,
    val density: Density,
    val onPositionCalculated: (anchorBounds: IntRect, menuBounds: IntRect) -> Unit
) : PopupPositionProvider {
    /**
     * Each axis tries its candidates in order and takes the first that fits. For example, with
     * window width 1080, popup width 400, anchor 800..1000 and no offset in Ltr, toRight is 800
     * and 800+400 exceeds 1080. toLeft is 600, which fits, so x = 600.
     */
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // Pixel values come from rounding, so the margin and offsets are whole pixels.
        val verticalMargin = with(density) { DropdownMenuPadding.roundToPx() }
        val contentOffsetX = with(density) { contentOffset.x.roundToPx() }
        val contentOffsetY = with(density) { contentOffset.y.roundToPx() }

        // Compute horizontal position.
        val toRight = anchorBounds.left + contentOffsetX
        val toLeft = anchorBounds.right - contentOffsetX - popupContentSize.width
        val toDisplayRight = windowSize.width - popupContentSize.width
        val toDisplayLeft = 0
        val x = if (layoutDirection == LayoutDirection.Ltr) {
            sequenceOf(
                toRight,
                toLeft,
                // If the anchor gets outside of the window on the left, we want to position
                // toDisplayLeft for proximity to the anchor. Otherwise, toDisplayRight.
                if (anchorBounds.left < 0) toDisplayLeft else toDisplayRight
            )
        } else {
            sequenceOf(
                toLeft,
                toRight,
                // If the anchor gets outside of the window on the right, we want to position
                // toDisplayRight for proximity to the anchor. Otherwise, toDisplayLeft.
                if (anchorBounds.right > windowSize.width) toDisplayRight else toDisplayLeft
            )
        }.firstOrNull {
            // When no candidate fits, x falls back to toLeft even if the popup then overflows the
            // window.
            it >= 0 && it + popupContentSize.width <= windowSize.width
        } ?: toLeft

        // Compute vertical position.
        val toBottom = maxOf(anchorBounds.bottom + contentOffsetY, verticalMargin)
        val toTop = anchorBounds.top - contentOffsetY - popupContentSize.height
        val toCenter = anchorBounds.top - popupContentSize.height / 2
        val toDisplayBottom = windowSize.height - popupContentSize.height - verticalMargin
        // A vertical fit must leave verticalMargin free at both the top and the bottom; if none
        // fits, toTop is used.
        val y = sequenceOf(toBottom, toTop, toCenter, toDisplayBottom).firstOrNull {
            it >= verticalMargin && it + popupContentSize.height <= windowSize.height - verticalMargin
        } ?: toTop

        val menuBounds = IntRect(
            left = x,
            top = y,
            right = x + popupContentSize.width,
            bottom = y + popupContentSize.height
        )
        // Called on every calculation with the bounds that were actually chosen, before the offset
        // is returned.
        onPositionCalculated(anchorBounds, menuBounds)
        return IntOffset(x, y)
    }

    /**
     * Providers are equal only when offset, density and callback are all equal, and hashCode
     * combines the same three. DropdownMenu remembers the callback so that it stays the same
     * instance across recompositions.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropdownMenuPositionProvider) return false

        return contentOffset == other.contentOffset &&
                density == other.density &&
                onPositionCalculated == other.onPositionCalculated
    }

    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    override fun toString(): String {
        return "DropdownMenuPositionProvider(contentOffset=$contentOffset, density=$density, " +
                "onPositionCalculated=$onPositionCalculated)"
    }
}
