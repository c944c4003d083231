/*
 * Replaces the rules info title in the view model's UI state. invoke builds a new instance tied to
 * the continuation and runs the body straight away. The body reads the current GBlockerState and
 * publishes a copy in which only rulesInfoTitle takes the captured string. The body contains no
 * suspension point.
 */
package app.blocker.viewmodel2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.viewmodels.GBlockerViewModel$changeRulesTitleInfo$1", f = "GBlockerViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangeRulesTitleInfoCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Text stored as rulesInfoTitle; note the field and state property order their words
    // differently.
    public final String rulesTitleInfo;
    public final GBlockerViewModel viewModel;

    // View model first, then the title, then the continuation; create keeps this order.
    public ChangeRulesTitleInfoCoroutine(GBlockerViewModel gBlockerViewModel, String str, kotlin.coroutines.Continuation<? super ChangeRulesTitleInfoCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = gBlockerViewModel;
        this.rulesTitleInfo = str;
    }

    // Passes the same view model and title to a new instance for the supplied continuation.
    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ChangeRulesTitleInfoCoroutine(this.viewModel, this.rulesTitleInfo, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Requires the first argument to be a CoroutineScope; it is only used for the cast.
        return ((ChangeRulesTitleInfoCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception from a failed resumed result before writing.
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.viewModel.uiState;
        String str = this.rulesTitleInfo;
        // set bits in the mask keep the current value of that field
        GBlockerState state = (GBlockerState) mutableStateFlow.getValue();
        // The title is the 15th argument; blockerTitleSingle, the 16th, is a separate field and
        // keeps its current value.
        mutableStateFlow.setValue(state.copy(state.getUser(), state.getRules(), state.getNetworkStatus(), state.getLockedBlocker(), state.getLockedBlockerWindow(), state.getBlockListLive(), state.getBlackAppListLive(), state.getBlackWebListLive(), state.getBlackBDayList(), state.getBlockerSingle(), state.isLoading(), state.isEmpty(), state.getError(), state.getSucces(), str, state.getBlockerTitleSingle(), state.getRulesType(), state.getNotificationLimit(), state.getHardMode(), state.getRunLimit(), state.getActive(), state.getTimeLimitModel()));
        return Unit.INSTANCE;
    }
}
