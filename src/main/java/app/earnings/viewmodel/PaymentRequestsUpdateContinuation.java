package app.earnings.viewmodel;

import Ri.G_2;

import app.common.Resource;

import c0.a1_2;

import com.veldelix.focs.feature_focs.domain.model.user.PaymentRequest;

import ri.F_2;

public final class PaymentRequestsUpdateContinuation extends xi.i_2 implements Fi.p_2 {
    public final Resource<PaymentRequest> result;
    public final EarningsCenterViewModel viewModel;

    public PaymentRequestsUpdateContinuation(Resource<PaymentRequest> resource, EarningsCenterViewModel earningsCenterViewModel,
                                             vi.d_2<? super PaymentRequestsUpdateContinuation> continuation) {
        super(2, (vi.d_2) continuation);
        this.result = resource;
        this.viewModel = earningsCenterViewModel;
    }

    @Override
    public final vi.d_2<F_2> create(Object obj, vi.d_2<?> continuation) {
        // Each run gets a fresh instance holding the same result and view model.
        return (vi.d_2) new PaymentRequestsUpdateContinuation(this.result, this.viewModel, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The scope argument is cast but not kept; the new instance runs at once.
        return ((PaymentRequestsUpdateContinuation) (Object) create((G_2) obj, (vi.d_2) continuation)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a1_2 uiState = this.viewModel.uiState;
        ri.r_2.b(obj);
        // Success stores the payment request. Error shows its message, or "Error" when it is null.
        // Loading changes nothing. Any other subtype throws.
        if (this.result instanceof Resource.Success2) {
            PlansUiState value = (PlansUiState) uiState.getValue();
            PaymentRequest data = (PaymentRequest) ((Resource.Success2) this.result).data;
            uiState.setValue(PlansUiState.copy(
                    value, null, null, data,
                    null, false, false, null,
                    null, false, false,
                    false, null, 16363));

        } else if (this.result instanceof Resource.Error2) {
            PlansUiState value2 = (PlansUiState) uiState.getValue();
            String message = ((Resource.Error2) this.result).message;
            if (message == null) {
                message = "Error";
            }
            uiState.setValue(PlansUiState.copy(
                    value2, null, null, null,
                    null, false, false, message,
                    null, false, false,
                    false, null, 16235));
        } else if (!(this.result instanceof Resource.Loading2)) {
            throw new ri.m(0);
        }
        return F_2.a;
    }
}
