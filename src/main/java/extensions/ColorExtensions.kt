package extensions

import androidx.compose.ui.graphics.Color
import app.util.toColor as colorOf
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor

/** The project's random colour as a Compose colour. */
fun RandomColor.toColor(): Color = colorOf()
