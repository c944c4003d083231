/*
 * Sets the run limit flag in the view model's UI state. invoke creates a new coroutine for the
 * continuation and runs the body at once. The body copies the current GBlockerState with only
 * runLimit replaced and writes it back. No suspension occurs, so one call performs one write.
 */
package app.blocker.viewmodel2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.viewmodels.GBlockerViewModel$changeRunLimit$1", f = "GBlockerViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangeRunLimitCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // New run limit value; a primitive, never null.
    public final boolean runLimit;
    public final GBlockerViewModel viewModel;

    // The flag is the last constructor argument, after the continuation.
    public ChangeRunLimitCoroutine(GBlockerViewModel gBlockerViewModel, kotlin.coroutines.Continuation continuation, boolean runLimit) {
        super(2, continuation);
        this.viewModel = gBlockerViewModel;
        this.runLimit = runLimit;
    }

    // Keeps the same view model and flag and binds only the new continuation.
    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ChangeRunLimitCoroutine(this.viewModel, continuation, this.runLimit);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Casts the first argument to CoroutineScope and runs the fresh instance's body.
        return ((ChangeRunLimitCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumed result is rethrown here and nothing is written.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.viewModel.uiState;
        boolean runLimit = this.runLimit;
        // set bits in the mask keep the current value of that field
        GBlockerState state = (GBlockerState) mutableStateFlow.getValue();
        // runLimit is the 20th argument, between hardMode and active; every other field keeps its
        // current value.
        mutableStateFlow.setValue(state.copy(state.getUser(), state.getRules(), state.getNetworkStatus(), state.getLockedBlocker(), state.getLockedBlockerWindow(), state.getBlockListLive(), state.getBlackAppListLive(), state.getBlackWebListLive(), state.getBlackBDayList(), state.getBlockerSingle(), state.isLoading(), state.isEmpty(), state.getError(), state.getSucces(), state.getRulesInfoTitle(), state.getBlockerTitleSingle(), state.getRulesType(), state.getNotificationLimit(), state.getHardMode(), runLimit, state.getActive(), state.getTimeLimitModel()));
        return Unit.INSTANCE;
    }
}
