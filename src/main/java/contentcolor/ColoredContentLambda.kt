/*
 * Passes the painter, description, modifier and color straight to ImageComposable and adds no
 * behavior of its own.
 */
package contentcolor

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun ColoredContentLambda(
    painter: Painter,
    contentDescription: String,
    modifier: Modifier,
    color: Color
) = ImageComposable(
    painter = painter,
    contentDescription = contentDescription,
    modifier = modifier,
    color = color
)
