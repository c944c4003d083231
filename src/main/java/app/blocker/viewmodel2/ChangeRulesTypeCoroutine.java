/*
 * Replaces the rules type string in the view model's UI state. invoke makes a fresh coroutine for
 * the continuation and runs invokeSuspend immediately. That method reads the current GBlockerState
 * and writes back a copy in which only rulesType is the captured value. No other field is
 * recomputed from the new type here.
 */
package app.blocker.viewmodel2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.viewmodels.GBlockerViewModel$changeRulesType$1", f = "GBlockerViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangeRulesTypeCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // String stored in the rulesType field without any check against known values.
    public final String rulesType;
    public final GBlockerViewModel viewModel;

    // Constructor order is view model, string, continuation, matching the call in create.
    public ChangeRulesTypeCoroutine(GBlockerViewModel gBlockerViewModel, String str, kotlin.coroutines.Continuation<? super ChangeRulesTypeCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = gBlockerViewModel;
        this.rulesType = str;
    }

    // Rebinds the captured view model and type to the new continuation.
    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ChangeRulesTypeCoroutine(this.viewModel, this.rulesType, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs the body at once with Unit as its resumed value.
        return ((ChangeRulesTypeCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumed result so the type is left as it was.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.viewModel.uiState;
        String str = this.rulesType;
        // set bits in the mask keep the current value of that field
        GBlockerState state = (GBlockerState) mutableStateFlow.getValue();
        // rulesType is the 17th argument; rulesInfoTitle and every other field are copied from the
        // current state.
        mutableStateFlow.setValue(state.copy(state.getUser(), state.getRules(), state.getNetworkStatus(), state.getLockedBlocker(), state.getLockedBlockerWindow(), state.getBlockListLive(), state.getBlackAppListLive(), state.getBlackWebListLive(), state.getBlackBDayList(), state.getBlockerSingle(), state.isLoading(), state.isEmpty(), state.getError(), state.getSucces(), state.getRulesInfoTitle(), state.getBlockerTitleSingle(), str, state.getNotificationLimit(), state.getHardMode(), state.getRunLimit(), state.getActive(), state.getTimeLimitModel()));
        return Unit.INSTANCE;
    }
}
