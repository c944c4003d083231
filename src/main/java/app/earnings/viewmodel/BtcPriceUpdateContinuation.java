/*
 * Coroutine body that applies one BTC price fetch result to the earnings screen state. On Success
 * it stores the price. On Error it clears the price and records the error message. Both of those
 * branches set isLoadingPage to false. A Loading result leaves the state as it was, and any other
 * Resource subtype throws NoWhenBranchMatchedException. create and invoke build a fresh copy with
 * the same result and view model and run it once.
 */
package app.earnings.viewmodel;

import kotlinx.coroutines.CoroutineScope;

import app.common.Resource;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.domain.model.user.BTCPrice;

import kotlin.Unit;

public final class BtcPriceUpdateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Resource<BTCPrice> result;
    public final EarningsCenterViewModel viewModel;

    public BtcPriceUpdateContinuation(Resource resource, EarningsCenterViewModel earningsCenterViewModel,
                                      kotlin.coroutines.Continuation<? super BtcPriceUpdateContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.result = resource;
        this.viewModel = earningsCenterViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new BtcPriceUpdateContinuation(this.result, this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BtcPriceUpdateContinuation) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableState uiState = this.viewModel.uiState;
        kotlin.ResultKt.throwOnFailure(obj);
        // The branches are checked in order: Success, then Error, then Loading. Each one reads
        // uiState again rather than sharing one read.
        if (this.result instanceof Resource.Success) {
            EarningsCenterState plansUiState = (EarningsCenterState) uiState.getValue();
            BTCPrice data = (BTCPrice) ((Resource.Success) this.result).getData();
            // Only the fourth argument, btcPrice, and the sixth, isLoadingPage set to false,
            // differ from the current state. isLoading keeps its value.
            uiState.setValue(plansUiState.copy(plansUiState.getUser(), plansUiState.getRules(), plansUiState.getPaymentRequests(), data, plansUiState.isLoading(), false, plansUiState.isEmpty(), plansUiState.getError(), plansUiState.getSuccess(), plansUiState.getNetworkStatus(), plansUiState.getPaymentRequestDialogSignal(), plansUiState.getVerificationCompleted(), plansUiState.getVerificationCompletedStatus(), plansUiState.getSubscriptionDetails()));

        } else if (this.result instanceof Resource.Error) {
            EarningsCenterState plansUiState2 = (EarningsCenterState) uiState.getValue();
            String message = ((Resource.Error) this.result).getMessage();
            // A null message falls back to the literal "Error", so the error field is never left
            // null by this branch.
            if (message == null) {
                message = "Error";
            }
            // Passing null for btcPrice drops any previously stored price, so a failed fetch does
            // not leave an old price in the state.
            uiState.setValue(plansUiState2.copy(plansUiState2.getUser(), plansUiState2.getRules(), plansUiState2.getPaymentRequests(), null, plansUiState2.isLoading(), false, plansUiState2.isEmpty(), message, plansUiState2.getSuccess(), plansUiState2.getNetworkStatus(), plansUiState2.getPaymentRequestDialogSignal(), plansUiState2.getVerificationCompleted(), plansUiState2.getVerificationCompletedStatus(), plansUiState2.getSubscriptionDetails()));

        } else if (!(this.result instanceof Resource.Loading)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
