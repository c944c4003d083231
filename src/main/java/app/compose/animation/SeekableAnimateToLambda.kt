/*
 * Animates a seekable transition to a target state. `invoke` runs `AnimateToRunner` inside its own
 * coroutine scope and calls `onTransitionEnd` only after that scope completes. The runner first
 * retargets the state when the target changed. It then waits a frame if composition has not caught
 * up, and builds or refreshes the animation data from the current fraction. Finally it runs the
 * animation and commits the target as the current state.
 */
package app.compose.animation

import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock
import runtime.frameClockOf

class SeekableAnimateToLambda(
    val state: SeekableTransitionState<Any>,
    val anim: Transition<Any>,
    val targetValue: Any,
) {

    suspend fun invoke() {
        // `coroutineScope` returns only after the runner and any children it launched finish. If
        // it throws or is cancelled, `onTransitionEnd` is skipped.
        coroutineScope {
            AnimateToRunner(this, state, anim, targetValue).run()
        }
        anim.onTransitionEnd()
    }

    class AnimateToRunner(
        val scope: CoroutineScope,
        val state: SeekableTransitionState<Any>,
        val anim: Transition<Any>,
        val targetValue: Any,
    ) {

        suspend fun run() {
            val previousTarget = state.targetStateHolder.value
            // On a new target, the fraction and play time reset to 0 and the old target becomes
            // the current state. The new animation then starts from where the previous target was.
            if (targetValue != previousTarget) {
                state.endAllAnimations()
                state.setFraction(0f)
                anim.updateTarget(targetValue)
                anim.setPlayTimeNanos(0L)
                state.setCurrentState(previousTarget)
                state.targetStateHolder.value = targetValue
            }
            // The composed target is read under the state's mutex, so it is not read mid-update by
            // other holders of the lock.
            val composedTarget = state.mutex.withLock { state.composedTargetState }
            if (targetValue != composedTarget) {
                // Waits for a frame first; without a known frame time the frame clock records one.
                if (state.lastFrameTimeNanos == Long.MIN_VALUE) {
                    frameClockOf(coroutineContext).withFrameNanos(state.recordFrameTime)
                } else {
                    state.awaitFrame()
                }
                // Preparation runs only after a frame has passed, so the composition has had a
                // frame in which to settle on the new target.
                state.prepareAnimation()
            }
            if (state.currentStateHolder.value == targetValue) {
                // If the current state already equals the target, nothing runs and the fraction is
                // left as it is.
                return
            }
            val fraction = state.fractionHolder
            // At a fraction of 1 or more no animation data is built, but `runAnimation` and the
            // final state updates below still run.
            if (fraction.floatValue < 1.0f) {
                var animation = state.currentAnimation
                // An existing animation without a spec is reused unchanged. Only a missing
                // animation or a spec-driven one is rebuilt.
                if (animation == null || animation.animationSpec != null) {
                    // Restarts from the current fraction, keeping the velocity of the previous animation.
                    val spec = animation?.animationSpec
                    val velocity: FloatVector = if (spec != null) {
                        spec.getVelocity(
                            animation!!.playTimeNanos,
                            animation.initialValue,
                            SeekableTransitionState.OneVector,
                            animation.initialVelocity ?: SeekableTransitionState.ZeroVector,
                        ) as FloatVector
                    } else if (animation != null && animation.playTimeNanos != 0L) {
                        // Example: no spec, a non-zero play time and a duration of 500_000_000 ns
                        // gives 0.5 s, so the velocity is 1/0.5 = 2.0 fraction per second. A
                        // duration of `Long.MIN_VALUE` falls back to the total duration.
                        val durationNanos = animation.durationNanos
                        val seconds =
                            (if (durationNanos == Long.MIN_VALUE) state.totalDurationNanos else durationNanos) / 1E9f
                        if (seconds <= 0.0f) SeekableTransitionState.ZeroVector else FloatVector(1.0f / seconds)
                    } else {
                        SeekableTransitionState.ZeroVector
                    }
                    if (animation == null) {
                        animation = SeekableTransitionState.AnimationData()
                    }
                    val initialValue = animation.initialValue
                    animation.animationSpec = null
                    animation.isComplete = false
                    animation.startFraction = fraction.floatValue
                    // Slot 0 of the initial value holds the starting fraction.
                    initialValue.update(fraction.floatValue, 0)
                    val totalDuration = state.totalDurationNanos
                    animation.durationNanos = totalDuration
                    animation.playTimeNanos = 0L
                    animation.initialVelocity = velocity
                    // Example: a fraction of 0.25 with a total of 400_000_000 ns gives 0.75 ×
                    // 400_000_000 = 300_000_000 ns remaining.
                    animation.remainingNanos = ((1.0 - fraction.floatValue) * totalDuration).roundToLong()
                    state.currentAnimation = animation
                }
            }
            state.runAnimation()
            // The target becomes the current state only after `runAnimation` returns. After that
            // the animation is finished and the fraction goes back to 0.
            state.setCurrentState(targetValue)
            state.finishAnimation()
            state.setFraction(0f)
        }
    }

}
