/*
 * Substitutes four placeholder tokens in SVG text with hex colors and renders the result on the IO
 * dispatcher into a fixed 512 by 512 bitmap. The bitmap is then published through the given state
 * for CustomSVGUI to display.
 */
package svg.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.caverock.androidsvg.SVG
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SvgRenderCoroutine(
    code: String,
    color: Color,
    primaryColor: Color,
    secondaryColor: Color,
    whiteColor: Color,
    imageBitmap: MutableState<Bitmap?>
) {
    withContext(Dispatchers.IO) {
        fun convertColorToRGBString(color: Color): String {
            val argb = color.toArgb()
            // Masking drops alpha and %06X pads to six uppercase hex digits, e.g. opaque red
            // 0xFFFF0000 becomes #FF0000.
            val rgb = argb and 0x00FFFFFF
            return String.format("#%06X", rgb)
        }
        // secondaryColorSVG takes the lightened primaryColor and softColorSVG takes the near-white
        // secondaryColor, not the same-named parameters.
        val svgCode = code
            .replace("primaryColorSVG", "${convertColorToRGBString(color)}")
            .replace("secondaryColorSVG", "${convertColorToRGBString(primaryColor)}")
            .replace("softColorSVG", "${convertColorToRGBString(secondaryColor)}")
            .replace("primaryWhiteSVG", "${convertColorToRGBString(whiteColor)}")

        val svg = SVG.getFromString(svgCode)
        val bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        svg.renderToCanvas(canvas)
        imageBitmap.value = bitmap
    }
}
