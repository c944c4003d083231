/*
 * Drawing callback usable wherever a (DrawScope) -> Unit is expected. Each invoke builds a
 * two-colour Brush from a fixed colour and the stored color, then passes it to c_2.l.
 */
package todo.ui

import N4.c_2
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ColorWashDrawer(val color: Long) :
    Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // The Float argument reinterprets the low 32 bits of drawScope.w() as Float bits. It is
        // not a numeric conversion of that value.
        c_2.l(
            drawScope,
            Brush.b(
                listOf(
                    Color.c(
                        Color.b,
                        0.1f
                    ), Color.c(
                        color,
                        0.8f
                    )
                ), 0.0f, Float.fromBits((drawScope.w() and 0xffffffffL).toInt()), 8
            ), 0L, 0L, 0.0f, null, 126
        )
    }
}
