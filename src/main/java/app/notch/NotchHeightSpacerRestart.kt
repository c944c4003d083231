package app.notch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * NotchHeight in the positional form its restart lambda (ColorLambda) calls it: the changed flags,
 * the defaults mask (bit 0: colour, bit 1: useLeastAvailableSpace), the packed colour, the
 * composer and useLeastAvailableSpace.
 */
object NotchHeightSpacer {
    @JvmStatic
    fun spacer(changed: Int, defaults: Int, color: Long, composer: Composer, useLeastAvailableSpace: Boolean) {
        val content: @Composable () -> Unit = {
            when {
                defaults and 3 == 3 -> NotchHeight()
                defaults and 1 != 0 -> NotchHeight(useLeastAvailableSpace = useLeastAvailableSpace)
                defaults and 2 != 0 -> NotchHeight(color = Color(color.toULong()))
                else -> NotchHeight(Color(color.toULong()), useLeastAvailableSpace)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
