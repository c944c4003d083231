package app.common

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Corner shapes shared by the bars' bordered cells. */
object CornerShapes {
    val rounded: Shape = RoundedCornerShape(10.dp)
}
