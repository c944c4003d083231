package colorutil

import androidx.compose.ui.graphics.Color
import app.colors.toColor as randomColorToColor
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor

fun RandomColor.toColor(): Color = randomColorToColor()
