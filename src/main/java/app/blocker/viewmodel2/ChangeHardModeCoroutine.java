/*
 * Sets the hard mode flag in the view model's UI state. invoke builds a fresh coroutine for the
 * continuation and runs its body at once. The body reads the current GBlockerState and publishes a
 * copy that differs only in hardMode. It never suspends, so one call performs exactly one state
 * write.
 */
package app.blocker.viewmodel2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.viewmodels.GBlockerViewModel$changeHardMode$1", f = "GBlockerViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangeHardModeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // New hard mode value; a primitive, so it is always true or false.
    public final boolean hardMode;
    public final GBlockerViewModel viewModel;

    // Same argument order as the other flag coroutines: view model, continuation, then the flag.
    public ChangeHardModeCoroutine(GBlockerViewModel gBlockerViewModel, kotlin.coroutines.Continuation continuation, boolean hardMode) {
        super(2, continuation);
        this.viewModel = gBlockerViewModel;
        this.hardMode = hardMode;
    }

    // Keeps the captured view model and flag and attaches the new continuation.
    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ChangeHardModeCoroutine(this.viewModel, continuation, this.hardMode);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Requires a CoroutineScope as first argument; the cast fails otherwise.
        return ((ChangeHardModeCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the resumed result is rethrown here, before the state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.viewModel.uiState;
        boolean hardMode = this.hardMode;
        // set bits in the mask keep the current value of that field
        GBlockerState state = (GBlockerState) mutableStateFlow.getValue();
        // hardMode fills the 19th argument; all other fields, including the neighbouring
        // notification and run limits, come from the current state.
        mutableStateFlow.setValue(state.copy(state.getUser(), state.getRules(), state.getNetworkStatus(), state.getLockedBlocker(), state.getLockedBlockerWindow(), state.getBlockListLive(), state.getBlackAppListLive(), state.getBlackWebListLive(), state.getBlackBDayList(), state.getBlockerSingle(), state.isLoading(), state.isEmpty(), state.getError(), state.getSucces(), state.getRulesInfoTitle(), state.getBlockerTitleSingle(), state.getRulesType(), state.getNotificationLimit(), hardMode, state.getRunLimit(), state.getActive(), state.getTimeLimitModel()));
        return Unit.INSTANCE;
    }
}
