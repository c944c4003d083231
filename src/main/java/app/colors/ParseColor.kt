package app.colors

import androidx.compose.ui.graphics.Color
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor

/** The colour a project's stored RGB triple stands for. */
fun parseColor(color: RandomColor): Color = color.toColor()
