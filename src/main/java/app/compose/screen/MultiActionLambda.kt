/*
 * Packs three unrelated callbacks into one function object. id picks the branch, s1 to s3 hold the
 * values it captured, and p1 is the per-call argument; each is cast to the type that branch
 * expects. Id 0 selects a pager page, 1 fills a content builder with text, and any other id draws
 * a circle outline.
 */
package app.compose.screen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.icons.ThemeColors
import com.google.firebase.ai.type.Content
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Consolidated lambda for tab selection, content text building and indicator drawing.
 */
class MultiActionLambda(
    val s1: Any?,
    val id: Int,
    val s2: Any?,
    val s3: Any?
) : (Any?) -> Unit {
    /**
     * The caller must pair id with matching s1 to s3 and p1 types, because a mismatch throws
     * ClassCastException at the cast that does not fit.
     */
    override fun invoke(p1: Any?) {
        when (id) {
            // Tab selection: scrolls the pager to the chosen page
            0 -> {
                val coroutineScope = s1 as CoroutineScope
                val selectedIndex = s2 as MutableIntState
                val pagerState = s3 as PagerState
                val index = p1 as Int
                coroutineScope.launch {
                    // The index is written before the scroll animation starts, so readers of
                    // selectedIndex see the new tab while the pager is still moving.
                    selectedIndex.intValue = index
                    pagerState.animateScrollToPage(index)
                }
            }

            // Adds the given texts to a content builder
            1 -> {
                val first = s1 as String
                val second = s2 as String
                val third = s3 as String?
                val builder = p1 as Content.Builder
                builder.addText(first)
                builder.addText(second)
                // A null s3 adds only the first two texts, so the builder gets two or three parts.
                if (third != null) {
                    builder.addText(third)
                }
            }

            // Draws a circle outline on a canvas
            else -> {
                val colors = s1 as ThemeColors
                @Suppress("UNCHECKED_CAST")
                val checked = s2 as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST")
                val strokeWidth = s3 as State<Float>
                val drawScope = p1 as DrawScope
                // When the state is unchecked the circle is still drawn, but in a transparent
                // colour. The radius is half the shorter side, so a 40 by 30 canvas gets a radius
                // of 15.
                val color = if (checked.value) colors.accent() else Color.Transparent
                drawScope.drawCircle(
                    color = color,
                    radius = drawScope.size.minDimension / 2,
                    style = Stroke(width = strokeWidth.value)
                )
            }
        }
    }
}
