/*
 * Serves as one of two callbacks chosen by kind. Kind 0 is a focus listener that copies isFocused
 * into lifecycleOwnerState and resets resultState to false. Any other kind is a DisposableEffect
 * body that observes the LifecycleOwner held in lifecycleOwnerState, writes each lifecycle event
 * into resultState, and removes the observer when disposed.
 */
package app.compose.focus

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverEffect(
    val lifecycleOwnerState: MutableState<Any?>,
    val resultState: MutableState<Any?>,
    private val kind: Int,
) : Function1<Any?, Any?>
{
    override operator fun invoke(input: Any?): Any? {
        when (kind) {
            0 ->
            {
                val focusState = input as FocusState

                lifecycleOwnerState.value = focusState.isFocused
                this@LifecycleObserverEffect.resultState.value = false
                return Unit
            }
            else ->
            {
                // Here lifecycleOwnerState must already hold a LifecycleOwner and input must be a
                // DisposableEffectScope, otherwise a ClassCastException is thrown.
                val lifecycleOwner = (
                        this@LifecycleObserverEffect.lifecycleOwnerState.value as LifecycleOwner
                        ).lifecycle
                val observer = LifecycleEventObserver { _, event ->
                    resultState.value = event
                }

                // On registration the lifecycle replays events up to its current state. An owner
                // that is already resumed therefore sets resultState through ON_CREATE, ON_START
                // and ON_RESUME at once.
                lifecycleOwner.addObserver(observer)
                // Removing the observer on dispose stops writes to resultState once the effect
                // leaves composition or restarts with new keys.
                return (input as DisposableEffectScope).onDispose {
                    lifecycleOwner.removeObserver(observer)
                }
            }
        }
    }
}
