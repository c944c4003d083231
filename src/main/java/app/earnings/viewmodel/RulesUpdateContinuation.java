/*
 * Coroutine body that applies one rules fetch result to the earnings screen state. On Success it
 * stores the rules and sets isLoadingPage to false. It then starts two more loads in the view
 * model's scope: the subscriptions, and the subscription check. On Error it clears the rules, sets
 * isLoadingPage to false and stores the message, and it does not start those loads. Loading
 * changes nothing, and any other Resource subtype throws NoWhenBranchMatchedException.
 */
package app.earnings.viewmodel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.ViewModelKt;

import app.common.Resource;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.domain.model.user.Rules;

import kotlin.Unit;

public final class RulesUpdateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Resource<Rules> result;
    public final EarningsCenterViewModel viewModel;

    public RulesUpdateContinuation(Resource resource, EarningsCenterViewModel earningsCenterViewModel,
                                   kotlin.coroutines.Continuation<? super RulesUpdateContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.result = resource;
        this.viewModel = earningsCenterViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new RulesUpdateContinuation(this.result, this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RulesUpdateContinuation) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final EarningsCenterViewModel viewModel = this.viewModel;
        MutableState uiState = viewModel.uiState;
        kotlin.ResultKt.throwOnFailure(obj);
        if (this.result instanceof Resource.Success) {
            Object value = uiState.getValue();
            EarningsCenterState current = ((EarningsCenterState) value);
            // Only the second argument, rules, and the sixth, isLoadingPage set to false, change.
            // The state is written before the follow-up loads start, so those loads run after the
            // rules are already in uiState.
            uiState.setValue(current.copy(current.getUser(), ((Rules) ((Resource.Success) this.result).getData()), current.getPaymentRequests(), current.getBtcPrice(), current.isLoading(), false, current.isEmpty(), current.getError(), current.getSuccess(), current.getNetworkStatus(), current.getPaymentRequestDialogSignal(), current.getVerificationCompleted(), current.getVerificationCompletedStatus(), current.getSubscriptionDetails()));
            // Once the rules are known, load the subscriptions and the subscription check.
            kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
            kotlinx.coroutines.scheduling.DefaultScheduler unused = kotlinx.coroutines.scheduling.DefaultScheduler.INSTANCE;
            // Both launches use the IO dispatcher and the view model's scope, so both are
            // cancelled when the view model is cleared.
            kotlinx.coroutines.scheduling.DefaultIoScheduler dispatcher = kotlinx.coroutines.scheduling.DefaultIoScheduler.INSTANCE;
            BuildersKt.launch(scope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> GetSubscriptionsCoroutineKt.getSubscriptionsCoroutine(viewModel, c));
            // This launch starts right after the first one without waiting for it. The two loads
            // therefore run at the same time and may finish in either order.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new GetCheckSubscriptionLambda(viewModel).invoke(c));
        } else if (this.result instanceof Resource.Error) {
            EarningsCenterState value2 = (EarningsCenterState) uiState.getValue();
            String message = ((Resource.Error) this.result).getMessage();
            if (message == null) {
                message = "Error";
            }
            // Null in the rules slot drops any previously stored rules. Because this branch
            // launches nothing, the subscription data is not requested after a failed rules fetch.
            uiState.setValue(value2.copy(value2.getUser(), null, value2.getPaymentRequests(), value2.getBtcPrice(), value2.isLoading(), false, value2.isEmpty(), message, value2.getSuccess(), value2.getNetworkStatus(), value2.getPaymentRequestDialogSignal(), value2.getVerificationCompleted(), value2.getVerificationCompletedStatus(), value2.getSubscriptionDetails()));

        } else if (!(this.result instanceof Resource.Loading)) {
            // Loading passes through without a state change and without launching any follow-up
            // work.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
