package app.blocker.lambdas

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle observers of the blocker screens; [kind] selects the branch. Kind 1 belongs to the app
 * blocker editor: its state starts as "empty" (nothing shown), and once the activity resumes it
 * holds "false", which shows the editor.
 */
class EffectLambda(private val kind: Int, private val host: Any?, private val state: MutableState<String>) :
    (LifecycleOwner, Lifecycle.Event) -> Unit {

    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (kind == 1 && event == Lifecycle.Event.ON_RESUME && state.value == "empty") {
            state.value = "false"
        }
    }
}
