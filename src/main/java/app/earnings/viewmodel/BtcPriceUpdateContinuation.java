package app.earnings.viewmodel;

import Ri.G_2;

import app.common.Resource;

import c0.a1_2;

import com.veldelix.focs.feature_focs.domain.model.user.BTCPrice;

import ri.F_2;

public final class BtcPriceUpdateContinuation extends xi.i_2 implements Fi.p_2 {
    public final Resource<BTCPrice> result;
    public final EarningsCenterViewModel viewModel;

    public BtcPriceUpdateContinuation(Resource<BTCPrice> resource, EarningsCenterViewModel earningsCenterViewModel,
                                      vi.d_2<? super BtcPriceUpdateContinuation> continuation) {
        super(2, (vi.d_2) continuation);
        this.result = resource;
        this.viewModel = earningsCenterViewModel;
    }

    @Override
    public final vi.d_2<F_2> create(Object obj, vi.d_2<?> continuation) {
        // Each run gets a fresh instance holding the same result and view model.
        return (vi.d_2) new BtcPriceUpdateContinuation(this.result, this.viewModel, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The scope argument is cast but not kept; the new instance runs at once.
        return ((BtcPriceUpdateContinuation) (Object) create((G_2) obj, (vi.d_2) continuation)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a1_2 uiState = this.viewModel.uiState;
        ri.r_2.b(obj);
        // Success stores the price. Error shows its message, or "Error" when it is null. Loading
        // leaves the state unchanged. Any other subtype throws.
        if (this.result instanceof Resource.Success2) {
            PlansUiState plansUiState = (PlansUiState) uiState.getValue();
            BTCPrice data = (BTCPrice) ((Resource.Success2) this.result).data;
            uiState.setValue(PlansUiState.copy(
                    plansUiState, null, null, null,
                    data, false, false, null,
                    null, false, false,
                    false, null, 16343));

        } else if (this.result instanceof Resource.Error2) {
            PlansUiState plansUiState2 = (PlansUiState) uiState.getValue();
            String message = ((Resource.Error2) this.result).message;
            if (message == null) {
                message = "Error";
            }
            uiState.setValue(PlansUiState.copy(
                    plansUiState2, null, null, null,
                    null, false, false, message,
                    null, false, false,
                    false, null, 16215));

        } else if (!(this.result instanceof Resource.Loading2)) {
            throw new ri.m(0);
        }
        return F_2.a;
    }
}
