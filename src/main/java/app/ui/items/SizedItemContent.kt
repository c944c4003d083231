/*
 * Draws a spacer list item whose size depends on the type given at construction.
 */
package app.ui.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import app.ui.modifier.responsiveHeight
import app.notch.NotchHeight as NotchHeightSpacer
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color

class SizedItemContent(val type: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) = (@Composable {
        when (type) {
            // Type 0 gives a transparent spacer of responsive height 50; every other value takes
            // the taller branch.
            0 -> {
                Spacer(Modifier.responsiveHeight(50).background(Color.Transparent, RectangleShape))
            }
            else -> {
                // Non-zero types stack a full-width spacer of responsive height 130, then the
                // notch height spacer.
                Spacer(Modifier.responsiveHeight(130).fillMaxWidth())
                NotchHeightSpacer()
            }
        }
    } as (Composer, Int) -> Unit)(p2, 0)
}
