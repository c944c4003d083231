package app.todo.view

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

/** The value-class steps of the Java size callbacks, which javac can't name: a measured size, px to dp, a boxed Dp. */
object SizeMeasure {
    /** The size packed as width in the high and height in the low 32 bits. */
    @JvmStatic
    fun packed(size: Any?): Long = (size as IntSize).let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xFFFFFFFFL) }

    @JvmStatic
    fun toDp(density: Density, px: Int): Float = with(density) { px.toDp().value }

    @JvmStatic
    fun dp(value: Float): Any = Dp(value)
}
