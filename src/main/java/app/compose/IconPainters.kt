package app.compose

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/** Painters of the app's drawable icons. */
object IconPainters {
    @Composable
    fun painterFor(resId: Int): Painter = painterResource(resId)

    @Composable
    fun icon(resId: Int): Painter = painterFor(resId)
}

/** An icon drawn from [imagePainter] in [color]. */
@Composable
fun IconButtonHelper(imagePainter: Painter, iconDescription: String?, color: Color, modifier: Modifier = Modifier) =
    Icon(imagePainter, iconDescription, modifier, color)
