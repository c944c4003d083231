package app.project.sheet

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.dimension.responsiveSize

/**
 * A small state icon on a project card (the tick of a pinned project, the calendar of a dated one),
 * drawn in the card's content colour at half opacity, as the card's slot lambdas draw it.
 */
@Composable
internal fun ProjectCardBadge(iconRes: Int, label: String, size: Float, color: MutableState<Color>) {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = label,
        modifier = Modifier.responsiveSize(size.dp).clip(RoundedCornerShape(5.dp)),
        tint = color.value.copy(alpha = 0.5f)
    )
}
