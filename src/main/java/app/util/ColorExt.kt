package app.util

import androidx.compose.ui.graphics.Color
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor

/** The opaque colour of a stored red, green and blue triple (0-255 each). */
fun RandomColor.toColor(): Color = Color(red, green, blue)
