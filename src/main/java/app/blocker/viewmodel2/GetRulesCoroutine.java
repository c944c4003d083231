/*
 * Applies the outcome of a rules request to the view model's UI state. invokeSuspend branches on
 * the captured Resource. A success stores its data as the rules, an error clears the rules and
 * records a message, and a loading value leaves the state as it is. Each write reads the current
 * GBlockerState and publishes a copy that changes only those fields. As with the other coroutines
 * here, invoke builds a fresh instance for the continuation and runs the body immediately.
 */
package app.blocker.viewmodel2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.domain.model.user.Rules;

import kotlin.Unit;

import app.common.Resource;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.viewmodels.GBlockerViewModel$getRules$1$1$1", f = "GBlockerViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetRulesCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Outcome supplied at construction; create reuses it, so every run of a given instance applies
    // the same result.
    public final Resource<Rules> result;
    public final GBlockerViewModel viewModel;

    // Resource first, view model second, then the continuation, the same order create uses.
    public GetRulesCoroutine(Resource<Rules> resource, GBlockerViewModel gBlockerViewModel, kotlin.coroutines.Continuation<? super GetRulesCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.result = resource;
        this.viewModel = gBlockerViewModel;
    }

    // Binds the same result and view model to the supplied continuation.
    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new GetRulesCoroutine(this.result, this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((GetRulesCoroutine) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumed result is rethrown before the Resource is inspected.
        kotlin.ResultKt.throwOnFailure(obj);
        Resource<Rules> resource = this.result;
        // Success data is cast to Rules and becomes the second argument; any earlier error text in
        // the 13th field is carried over, not cleared.
        if (resource instanceof Resource.Success) {
            GBlockerViewModel gBlockerViewModel = this.viewModel;
            MutableState mutableStateFlow = gBlockerViewModel.uiState;
            // set bits in the mask keep the current value of that field
            GBlockerState state = (GBlockerState) mutableStateFlow.getValue();
            mutableStateFlow.setValue(state.copy(state.getUser(), (Rules) ((Resource.Success) resource).getData(), state.getNetworkStatus(), state.getLockedBlocker(), state.getLockedBlockerWindow(), state.getBlockListLive(), state.getBlackAppListLive(), state.getBlackWebListLive(), state.getBlackBDayList(), state.getBlockerSingle(), state.isLoading(), state.isEmpty(), state.getError(), state.getSucces(), state.getRulesInfoTitle(), state.getBlockerTitleSingle(), state.getRulesType(), state.getNotificationLimit(), state.getHardMode(), state.getRunLimit(), state.getActive(), state.getTimeLimitModel()));
        } else if (resource instanceof Resource.Error) {
            // The error branch reads the state separately from the success branch, and only one of
            // the two runs for a given result.
            MutableState mutableStateFlow2 = this.viewModel.uiState;
            GBlockerState blockerState = (GBlockerState) mutableStateFlow2.getValue();
            String message = ((Resource.Error) resource).getMessage();
            // A null message falls back to the literal Error, so an Error resource with no message
            // still leaves a non-null error text.
            if (message == null) {
                message = "Error";
            }
            GBlockerState state = blockerState;
            // Rules become null and the message fills the 13th argument, so earlier rules are not
            // kept alongside the new error.
            mutableStateFlow2.setValue(state.copy(state.getUser(), null, state.getNetworkStatus(), state.getLockedBlocker(), state.getLockedBlockerWindow(), state.getBlockListLive(), state.getBlackAppListLive(), state.getBlackWebListLive(), state.getBlackBDayList(), state.getBlockerSingle(), state.isLoading(), state.isEmpty(), message, state.getSucces(), state.getRulesInfoTitle(), state.getBlockerTitleSingle(), state.getRulesType(), state.getNotificationLimit(), state.getHardMode(), state.getRunLimit(), state.getActive(), state.getTimeLimitModel()));
        } else if (!(resource instanceof Resource.Loading)) {
            // Loading skips both writes; any Resource subtype other than Success, Error or Loading
            // ends here with an exception.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // Reached after either write, or with the state unchanged for a loading value.
        return Unit.INSTANCE;
    }
}
