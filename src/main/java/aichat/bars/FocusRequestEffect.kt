package aichat.bars

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * Written from its caller (app.blocker.ui.ActionDispatcher, launched in a scope with the progress
 * it animates): runs the focus highlight from empty to full.
 */
suspend fun FocusRequestEffect(progress: Animatable<Float, AnimationVector1D>) {
    progress.snapTo(0f)
    progress.animateTo(1f)
}
