package app.progress

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A small spinning ring in [color], shown while a list loads. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier, color: Color) {
    CircularProgressIndicator(modifier = modifier, color = color, strokeWidth = 2.dp)
}

/** The same ring under the name that its restart block (ColorBoxLambda) calls from Java. */
object LoadingIndicator {
    @JvmStatic
    @JvmName("render")
    @Composable
    fun render(modifier: Modifier, color: Color) = LoadingIndicator(modifier, color)
}
