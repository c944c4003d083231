/*
 * Composable content for an AnimatedVisibility block, with two layouts chosen by kind. Kind 0
 * draws a rounded, padded sheet with a handle bar and the options, in a LazyRow on wide layouts
 * and a LazyColumn otherwise. Kind 1 draws a box 40 high holding the tag section, enabled from a
 * state flag. Each public constructor fixes kind and the order of first and second, and invoke
 * casts them back, so the two must stay in step. The AnimatedVisibilityScope argument is not read.
 */
package app.menu.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ai.chatlist.isStateTrue
import app.forms.ProjectTagSection
import app.icons.ThemeColors
import app.settings.ui.ListLambda
import app.serial.DividerComposable
import app.ui.modifier.isWideLayout
import app.ui.modifier.responsiveHeight
import app.ui.modifier.responsivePadding
import app.ui.modifier.responsivePaddingSides
import app.ui.modifier.responsiveWidth

class OptionsVisibilityLambda private constructor(
    private val kind: Int,
    private val holder: MutableState<Any?>,
    private val first: Any?,
    private val second: Any?
) : @Composable (AnimatedVisibilityScope) -> Unit {

    /**
     * Stores colors as first and items as second, which is not the parameter order.
     */
    constructor(holder: MutableState<Any?>, items: List<Any?>, colors: ThemeColors) : this(0, holder, colors, items)

    /**
     * Stores tags as first and state as second; holder goes to the shared field.
     */
    constructor(tags: ArrayList<Any?>, holder: MutableState<Any?>, state: MutableState<Any?>) : this(1, holder, tags, state)

    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        when (kind) {
            0 -> {
                val colors = first as ThemeColors
                val items = second as List<Any?>
                val sheetShape = RoundedCornerShape(10.dp)
                // The background is drawn with a rectangle inside the rounded clip, so its corners
                // still come out rounded. The padding comes after the background, so it insets the
                // content inside the coloured area.
                val clipped = Modifier.clip(sheetShape)
                val background = colors.backgroundColor
                val fillShape = RectangleShape
                val sheetModifier = clipped.background(background, fillShape).responsivePadding(10f)
                Column(
                    modifier = sheetModifier,
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Small rounded bar above the options
                    DividerComposable(
                        Modifier.responsivePaddingSides(top = 5f)
                            .clip(RoundedCornerShape(10.dp))
                            .responsiveHeight(5f)
                            .responsiveWidth(30f)
                            .background(colors.handleColor, fillShape)
                    )
                    // The layout is chosen again on each recomposition, so a width change can
                    // switch between row and column.
                    val wide = isWideLayout()
                    if (wide) {
                        // remember is keyed on items and holder, so the row content object is
                        // rebuilt only when either changes. Kind 0 of OptionsRowLambda expects
                        // exactly this list-then-state order.
                        LazyRow(content = remember(items, holder) { OptionsRowLambda(0, items, holder) })
                    } else {
                        // Uses the same keys as the row branch, so the content is kept across
                        // recompositions until items or holder change.
                        LazyColumn(content = remember(items, holder) { ListLambda(1, items, holder) })
                    }
                }
            }
            else -> {
                val tags = first as ArrayList<Any?>
                val state = second as MutableState<Any?>
                // A fixed responsive height bounds the tag section no matter how many tags it
                // holds.
                Box(modifier = Modifier.responsiveHeight(40f)) {
                    val enabled = isStateTrue(state)
                    // The shared holder is passed through with the tags, and the flag from state
                    // decides enabled.
                    ProjectTagSection(tags, holder, enabled)
                }
            }
        }
    }
}
