package app.ui.modifiers

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Modifier

object ModifierExtensions {
    /** Lets the content keep its own size inside the incoming constraints. */
    fun wrap(modifier: Modifier): Modifier = modifier.wrapContentSize()
}
