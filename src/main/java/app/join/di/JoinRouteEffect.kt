package app.join.di

import androidx.compose.runtime.State
import app.join.JoinState
import app.join.JoinViewModel
import app.join.AuthEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Registers the current screen with the view model unless it is the join screen.
@DebugMetadata(c="com.example.focs.feature_focs.presentation.main.join.views.activity.JoinViewActivityKt\$JoinViewActivity\$1\$1", f="JoinViewActivity.kt", l=[], m="invokeSuspend")
class JoinRouteEffect(
    val state: State<JoinState>,
    val viewModel: JoinViewModel,
    continuation: Continuation<in JoinRouteEffect>?
) : SuspendLambda(2, continuation as Continuation<Any?>?),
    (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * Each launch gets a fresh instance holding the same state and view model, so no run reuses
     * another's continuation.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return JoinRouteEffect(state, viewModel, completion as Continuation<in JoinRouteEffect>)
    }

    override operator fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(
            p1,
            p2
        ) as JoinRouteEffect).invokeSuspend(
            Result.success(Unit)
        )
    }

    /**
     * Nothing here suspends, so the body finishes in a single step and returns Unit. getOrThrow
     * rethrows any failure passed in on resume.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        // The join screen is never registered. Any other screen is sent as AddScreen on every run,
        // including runs that repeat the same screen.
        if (state.value.currentScreen != "join") {
            viewModel.handleEvent((AuthEvent.AddScreen(state.value.currentScreen)))
        }
        return Unit
    }
}
