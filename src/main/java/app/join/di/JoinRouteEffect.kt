package app.join.di

import androidx.compose.runtime.State
import app.join.JoinState
import app.join.JoinViewModel
import app.join.AuthEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Registers the current screen with the view model unless it is the join screen.
class JoinRouteEffect(
    val state: State<JoinState>,
    val viewModel: JoinViewModel,
    continuation: Continuation<in JoinRouteEffect>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Nothing here suspends, so the body finishes in a single step.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        // The join screen is never registered. Any other screen is sent as AddScreen on every run,
        // including runs that repeat the same screen.
        if (state.value.view != "join") {
            viewModel.handleEvent((AuthEvent.AddScreen(state.value.view)))
        }
    }
}
