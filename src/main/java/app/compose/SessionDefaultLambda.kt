/*
 * Ignores the transition segment and returns AnimationDefaults.defaultSpec() for every segment.
 */
package app.compose

import androidx.compose.animation.core.Transition
import app.compose.animation.AnimationDefaults

object SessionDefaultLambda : (Transition.Segment<*>) -> Any? {
    override fun invoke(animation: Transition.Segment<*>): Any? = AnimationDefaults.defaultSpec()
}
