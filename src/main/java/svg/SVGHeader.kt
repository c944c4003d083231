package svg

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import svg.ui.CustomSVGUI

/** An illustration drawn from [svgCode], tinted by [color] (a packed colour value), [size] dp wide. */
@Composable
fun SVGHeader(size: Int, svgCode: String, color: Long) = CustomSVGUI(size.toFloat(), svgCode, Color(color.toULong()))
