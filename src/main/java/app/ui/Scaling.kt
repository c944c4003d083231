package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.min

/**
 * How much larger this screen is than the design it was drawn for. The long and short sides are
 * compared with the design's, whatever the orientation, and the smaller ratio wins.
 */
@Composable
fun scaleFactor(designWidth: Dp = 776.dp, designHeight: Dp = 392.dp): Float {
    val configuration = LocalConfiguration.current
    val longSide = max(configuration.screenWidthDp, configuration.screenHeightDp)
    val shortSide = min(configuration.screenWidthDp, configuration.screenHeightDp)
    if (longSide == 0 || shortSide == 0) return 1f
    return min(longSide / max(designWidth.value, designHeight.value), shortSide / min(designWidth.value, designHeight.value))
}

/** True on a screen whose short side is at least 600 dp. */
@Composable
fun isTablet(): Boolean {
    val configuration = LocalConfiguration.current
    return min(configuration.screenWidthDp, configuration.screenHeightDp) >= 600
}
