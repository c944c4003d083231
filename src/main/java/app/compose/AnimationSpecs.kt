package app.compose

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

/** The fades that placeholders and lists use to appear and leave. */
object AnimationSpecs {
    fun enterTransition(): EnterTransition = fadeIn()
    fun exitTransition(): ExitTransition = fadeOut()
}
