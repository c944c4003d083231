/*
 * Coroutine body that reacts to a login status captured at creation. invoke makes a fresh instance
 * via create and runs it at once. When logged in, it launches a separate IO job in viewModelScope
 * that fetches the user through the view model's host; when logged out, it clears the user in the
 * shared UI state directly. The body itself never suspends.
 */
package app.datacontrol;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.veldelix.focs.feature_focs.presentation.features.options.settings.data_control.viewmodels.DataControlViewModel$listenAuth$1$1$1",
        f = "DataControlViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class ListenAuthContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Login status to act on; read once in invokeSuspend.
    public final boolean $loggedIn;
    public final DataControlViewModel this$0;

    // The constructor takes the flag last even though the field is declared first; create passes
    // the view model, continuation and flag in that order.
    public ListenAuthContinuation(DataControlViewModel viewModel, kotlin.coroutines.Continuation continuation, boolean z) {
        super(2, continuation);
        this.$loggedIn = z;
        this.this$0 = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ListenAuthContinuation(this.this$0, continuation, this.$loggedIn);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListenAuthContinuation) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        boolean loggedIn = this.$loggedIn;
        DataControlViewModel viewModel = this.this$0;
        if (loggedIn) {
            CoroutineScope viewModelScope = viewModel.getViewModelScope();
            // The fetch is launched and not awaited, so this body returns before the user is
            // loaded and leaves the state as it was.
            BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> GetUserCoroutineKt.getUser(viewModel.getHost(), continuation));
        } else {
            MutableState mutableStateFlow = viewModel.uiState;
            // This is the same withUser that GetUserContinuation uses to store the user. Here the
            // slot is null, so logging out clears the user.
            mutableStateFlow.setValue(DataControlStateCopies.withUser((DataControlState) mutableStateFlow.getValue(), null));
        }
        return Unit.INSTANCE;
    }
}
