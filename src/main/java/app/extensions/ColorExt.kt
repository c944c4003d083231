package app.extensions

import androidx.compose.ui.graphics.Color
import app.colors.toColor as colorOf
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor

/** The name the project cards import for app.colors.toColor. */
fun RandomColor.toColor(): Color = colorOf()
