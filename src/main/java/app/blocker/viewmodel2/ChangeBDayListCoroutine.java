/*
 * Replaces the BDay schedule list in the view model's UI state with the list given at
 * construction. invoke builds a new instance for the continuation and runs invokeSuspend with
 * Unit. That method reads the current GBlockerState and publishes a copy differing only in
 * blackBDayList. There is no merging, so whatever list is supplied becomes the whole new value.
 */
package app.blocker.viewmodel2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;

import app.schedule.DaySchedule;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.viewmodels.GBlockerViewModel$changeBDayList$1", f = "GBlockerViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangeBDayListCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // List of DaySchedule entries that replaces the stored one entirely; an empty list clears the
    // schedules.
    public final List<DaySchedule> bDayList;
    public final GBlockerViewModel viewModel;

    // Takes the view model first and the list second, and create keeps that order.
    public ChangeBDayListCoroutine(GBlockerViewModel gBlockerViewModel, List<DaySchedule> list, kotlin.coroutines.Continuation<? super ChangeBDayListCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = gBlockerViewModel;
        this.bDayList = list;
    }

    // Binds the same view model and list reference to the supplied continuation.
    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ChangeBDayListCoroutine(this.viewModel, this.bDayList, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ChangeBDayListCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resumed result before any state is written.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.viewModel.uiState;
        // The list reference is passed to copy as is; this coroutine makes no copy, so later
        // changes to the caller's list are not isolated from it.
        List<DaySchedule> list = this.bDayList;
        // set bits in the mask keep the current value of that field
        GBlockerState state = (GBlockerState) mutableStateFlow.getValue();
        // Only the ninth argument changes; the app and web blacklists and all other fields keep
        // their current values.
        mutableStateFlow.setValue(state.copy(state.getUser(), state.getRules(), state.getNetworkStatus(), state.getLockedBlocker(), state.getLockedBlockerWindow(), state.getBlockListLive(), state.getBlackAppListLive(), state.getBlackWebListLive(), list, state.getBlockerSingle(), state.isLoading(), state.isEmpty(), state.getError(), state.getSucces(), state.getRulesInfoTitle(), state.getBlockerTitleSingle(), state.getRulesType(), state.getNotificationLimit(), state.getHardMode(), state.getRunLimit(), state.getActive(), state.getTimeLimitModel()));
        return Unit.INSTANCE;
    }
}
