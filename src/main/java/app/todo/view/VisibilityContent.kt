package app.todo.view

import A.E_2
import T0.b_2
import X.v0_2
import androidx.compose.foundation.layout.f_2
import app.icons.IconResource
import app.icons.ThemeColors
import app.resources.AppUtils
import c0.i_2
import androidx.compose.runtime.MutableState as k0_2

/** Content of an animated-visibility block: draws an icon filling the available space, tinted
 *  with the palette's highlight colour while [visibleState] is `true` and with [inactiveColor]
 *  otherwise. */
class VisibilityContent(
    private val palette: ThemeColors,
    private val inactiveColor: Long,
    private val visibleState: k0_2<Boolean>,
) : Function3<E_2, i_2, Int, Unit> {
    override fun invoke(
        p1: E_2,
        p2: i_2,
        p3: Int,
    ) {
        // The tint is read from visibleState on every invocation, so each call draws with the
        // flag's current value.
        v0_2.a(
            b_2.a(IconResource.TickCircleEmpty.resId, 0, p2),
            AppUtils.getStringResource(2131886794, p2),
            f_2.c,
            if (visibleState.getValue()) {
                palette.highlightColor()
            } else {
                inactiveColor
            },
            p2,
            384,
            0,
        )
    }

}
