package contentcolor

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The default content color to apply when no content color is set.
 */
val LocalColorHolder = compositionLocalOf { DefaultColorFactory.Instance }

/**
 * Black is the fallback content color when no provider sets one.
 */
object DefaultColorFactory {
    val Instance = Color.Black
}
