package app.todo.view

import androidx.compose.animation.AnimatedVisibilityScope as E_2
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.resources.invokeComposable
import app.icons.IconResource
import app.icons.ThemeColors
import app.resources.AppUtils
import androidx.compose.runtime.Composer as i_2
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
        invokeComposable(p2) { Icon(
            painterResource(IconResource.TickCircleEmpty.resId),
            AppUtils.getStringResource(2131886794, p2),
            Modifier.fillMaxSize(),
            if (visibleState.value) {
                palette.highlightColor()
            } else {
                Color(inactiveColor.toULong())
            },
        ) }
    }

}
