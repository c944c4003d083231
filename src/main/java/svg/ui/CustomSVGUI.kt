/*
 * Draws a tinted SVG icon as a bitmap inside a square of the given responsive size. Two shades are
 * derived from the input color and handed, with the theme white, to SvgRenderCoroutine, which
 * fills the remembered bitmap state off the main thread. Nothing is drawn until that state is set.
 */
package svg.ui

import com.veldelix.focs.R
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import app.icons.ThemeLocals
import app.resources.AppUtils
import app.ui.modifier.responsiveSize

@Composable
fun CustomSVGUI(
    size: Float,
    code: String,
    color: Color
) {
    val theme = ThemeLocals.current
    val imageBitmap: MutableState<Bitmap?> = remember { mutableStateOf(null) }

    // Each channel is lifted by a fixed 76.5 and clamped, e.g. a red of 0.5 gives 127 + 76.5 =
    // 203.5, stored as 203.
    val primaryColor = Color(
        red = ((color.red * 255).toInt().coerceIn(0, 255) + 255 * 0.3f).coerceIn(0f, 255f).toInt(),
        green = ((color.green * 255).toInt().coerceIn(0, 255) + 255 * 0.3f).coerceIn(0f, 255f).toInt(),
        blue = ((color.blue * 255).toInt().coerceIn(0, 255) + 255 * 0.3f).coerceIn(0f, 255f).toInt()
    )

    // Each channel moves 90% of the way to 255, e.g. 127 + 128 × 0.9 = 242.2, giving 242.
    val secondaryColor = Color(
        ((255 - (color.red * 255).toInt()) * 0.9f + (color.red * 255).toInt()).coerceIn(0f, 255f).toInt(),
        ((255 - (color.green * 255).toInt()) * 0.9f + (color.green * 255).toInt()).coerceIn(0f, 255f).toInt(),
        ((255 - (color.blue * 255).toInt()) * 0.9f + (color.blue * 255).toInt()).coerceIn(0f, 255f).toInt()
    )
    val whiteColor = theme.white

    // Launch a coroutine to render the SVG asynchronously
    LaunchedEffect(code, color, whiteColor) {
        // The effect restarts when code, color or the theme white change; both derived shades come
        // from color, so they need no key of their own.
        SvgRenderCoroutine(
            code,
            color,
            primaryColor,
            secondaryColor,
            whiteColor,
            imageBitmap
        )
    }
    Box(
        modifier = Modifier.responsiveSize(size),
        contentAlignment = Alignment.Center
    ) {
        imageBitmap.value?.let {
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = AppUtils.getStringResource(R.string.icons_png),
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
