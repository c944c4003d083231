package app.compose.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring

/** The spec an animation gets when its caller gives none. */
object AnimationDefaults {
    fun defaultSpec(): FiniteAnimationSpec<Any?> = spring()
}
