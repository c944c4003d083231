package app.colors

import androidx.compose.ui.graphics.Color
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor

/** The opaque colour of a project's, note's or plan's stored RGB triple. */
fun RandomColor.toColor(): Color = Color(red, green, blue)
