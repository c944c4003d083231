package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** The icons of the menu rows. */
object IconButtonHelper {
    /** A material icon; an unspecified [tint] draws the picture in its own colours. */
    @Composable
    fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) =
        androidx.compose.material3.Icon(painter, contentDescription, modifier, tint)
}
