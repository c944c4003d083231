/*
 * Coroutine body that stores one subscription fetch result in the earnings screen state. Only a
 * Success result changes uiState, replacing subscriptionDetails with the fetched customer info.
 * Error and Loading leave the state untouched, and any other Resource subtype throws
 * NoWhenBranchMatchedException. create and invoke rebuild the lambda with the same result and view
 * model and run it once.
 */
package app.earnings.viewmodel;

import kotlinx.coroutines.CoroutineScope;

import app.common.Resource;

import androidx.compose.runtime.MutableState;

import com.revenuecat.purchases.CustomerInfo;

import kotlin.Unit;

public final class SubscriptionsUpdateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Resource<CustomerInfo> result;
    public final EarningsCenterViewModel viewModel;

    public SubscriptionsUpdateContinuation(Resource resource, EarningsCenterViewModel earningsCenterViewModel, kotlin.coroutines.Continuation<? super SubscriptionsUpdateContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.result = resource;
        this.viewModel = earningsCenterViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new SubscriptionsUpdateContinuation(this.result, this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SubscriptionsUpdateContinuation) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Resource<CustomerInfo> customerInfo = this.result;
        if (customerInfo instanceof Resource.Success) {
            MutableState uiState = this.viewModel.uiState;
            final EarningsCenterState value = (EarningsCenterState) uiState.getValue();
            // Only the last of the fourteen arguments, subscriptionDetails, differs from the
            // current state. No loading flag is cleared here.
            uiState.setValue(value.copy(value.getUser(), value.getRules(), value.getPaymentRequests(), value.getBtcPrice(), value.isLoading(), value.isLoadingPage(), value.isEmpty(), value.getError(), value.getSuccess(), value.getNetworkStatus(), value.getPaymentRequestDialogSignal(), value.getVerificationCompleted(), value.getVerificationCompletedStatus(), (CustomerInfo) ((Resource.Success) this.result).getData()));
            return Unit.INSTANCE;

        } else if ((result instanceof Resource.Error) || (result instanceof Resource.Loading)) {
            return Unit.INSTANCE;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
