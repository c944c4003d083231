/*
 * Coroutine body that applies one payment-requests fetch result to the earnings screen state. On
 * Success it stores the payment request data. On Error it clears that data and stores the message.
 * Both of those branches set isLoading to false, not isLoadingPage. Loading changes nothing, and
 * an unknown Resource subtype throws NoWhenBranchMatchedException. create and invoke rebuild the
 * lambda with the same captured values and run it once.
 */
package app.earnings.viewmodel;

import kotlinx.coroutines.CoroutineScope;

import app.common.Resource;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.domain.model.user.PaymentRequest;

import kotlin.Unit;

public final class PaymentRequestsUpdateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Resource<PaymentRequest> result;
    public final EarningsCenterViewModel viewModel;

    public PaymentRequestsUpdateContinuation(Resource resource, EarningsCenterViewModel earningsCenterViewModel,
                                             kotlin.coroutines.Continuation<? super PaymentRequestsUpdateContinuation> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.result = resource;
        this.viewModel = earningsCenterViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation) new PaymentRequestsUpdateContinuation(this.result, this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PaymentRequestsUpdateContinuation) (Object) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableState uiState = this.viewModel.uiState;
        kotlin.ResultKt.throwOnFailure(obj);
        if (this.result instanceof Resource.Success) {
            EarningsCenterState value = (EarningsCenterState) uiState.getValue();
            PaymentRequest data = (PaymentRequest) ((Resource.Success) this.result).getData();
            // Only the third argument, paymentRequests, and the fifth, isLoading set to false,
            // differ from the current state. isLoadingPage keeps its value.
            uiState.setValue(value.copy(value.getUser(), value.getRules(), data, value.getBtcPrice(), false, value.isLoadingPage(), value.isEmpty(), value.getError(), value.getSuccess(), value.getNetworkStatus(), value.getPaymentRequestDialogSignal(), value.getVerificationCompleted(), value.getVerificationCompletedStatus(), value.getSubscriptionDetails()));

        } else if (this.result instanceof Resource.Error) {
            EarningsCenterState value2 = (EarningsCenterState) uiState.getValue();
            String message = ((Resource.Error) this.result).getMessage();
            // A null message becomes the literal "Error", so the error field is set to a non-null
            // string on this path.
            if (message == null) {
                message = "Error";
            }
            // Null in the third slot removes previously loaded payment requests. The error text
            // goes in the eighth slot, error.
            uiState.setValue(value2.copy(value2.getUser(), value2.getRules(), null, value2.getBtcPrice(), false, value2.isLoadingPage(), value2.isEmpty(), message, value2.getSuccess(), value2.getNetworkStatus(), value2.getPaymentRequestDialogSignal(), value2.getVerificationCompleted(), value2.getVerificationCompletedStatus(), value2.getSubscriptionDetails()));
        } else if (!(this.result instanceof Resource.Loading)) {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
