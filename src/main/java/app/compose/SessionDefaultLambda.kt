package app.compose

import app.compose.animation.Animatable
import app.compose.animation.AnimationDefaults

/**
 * Ignores the entry, so every animation gets the same default spec.
 */
object SessionDefaultLambda : (Animatable.Entry) -> Any? {
    override fun invoke(animation: Animatable.Entry): Any? = AnimationDefaults.defaultSpec()
}
