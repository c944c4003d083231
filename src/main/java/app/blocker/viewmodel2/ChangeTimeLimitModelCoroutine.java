/*
 * Replaces the time limit model in the view model's UI state with the given TimeSlot. invoke
 * builds a fresh instance for the continuation and runs invokeSuspend right away. That method
 * reads the current GBlockerState and publishes a copy in which only the last field,
 * timeLimitModel, changes. The body never suspends.
 */
package app.blocker.viewmodel2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import app.schedule.TimeSlot;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.viewmodels.GBlockerViewModel$changeTimeLimitModel$1", f = "GBlockerViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangeTimeLimitModelCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // TimeSlot stored as timeLimitModel; the reference is passed to copy as received.
    public final TimeSlot timeLimitModel;
    public final GBlockerViewModel viewModel;

    // Takes the view model, then the TimeSlot, then the continuation.
    public ChangeTimeLimitModelCoroutine(GBlockerViewModel gBlockerViewModel, TimeSlot timeSlot, kotlin.coroutines.Continuation<? super ChangeTimeLimitModelCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = gBlockerViewModel;
        this.timeLimitModel = timeSlot;
    }

    // Passes the same view model and TimeSlot to a new instance tied to the supplied continuation.
    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ChangeTimeLimitModelCoroutine(this.viewModel, this.timeLimitModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs the new instance's body immediately with Unit.
        return ((ChangeTimeLimitModelCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumed result so the old time limit stays in place.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.viewModel.uiState;
        // The slot is stored as given, with no checks on its contents.
        TimeSlot timeSlot = this.timeLimitModel;
        // set bits in the mask keep the current value of that field
        GBlockerState state = (GBlockerState) mutableStateFlow.getValue();
        // The TimeSlot is the 22nd and last argument; the active flag and all earlier fields are
        // carried over unchanged.
        mutableStateFlow.setValue(state.copy(state.getUser(), state.getRules(), state.getNetworkStatus(), state.getLockedBlocker(), state.getLockedBlockerWindow(), state.getBlockListLive(), state.getBlackAppListLive(), state.getBlackWebListLive(), state.getBlackBDayList(), state.getBlockerSingle(), state.isLoading(), state.isEmpty(), state.getError(), state.getSucces(), state.getRulesInfoTitle(), state.getBlockerTitleSingle(), state.getRulesType(), state.getNotificationLimit(), state.getHardMode(), state.getRunLimit(), state.getActive(), timeSlot));
        return Unit.INSTANCE;
    }
}
