/*
 * Draws a transparent list spacer of responsive height 10, passing the incoming composer through
 * but 0 in place of the given int and ignoring the item scope.
 */
package app.ui.items

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Spacer
import app.ui.modifier.responsiveHeight
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Color

class SpacerItemContent : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        (@Composable { Spacer(Modifier.responsiveHeight(10).background(Color.Transparent, RectangleShape)) } as (Composer, Int) -> Unit)(p2, 0)
    }
}
