package app.earnings.viewmodel;

import Ri.G_2;

import app.common.Resource;

import c0.a1_2;

import com.revenuecat.purchases.CustomerInfo;

import ri.F_2;

public final class SubscriptionsUpdateContinuation extends xi.i_2 implements Fi.p_2 {
    public final Resource<CustomerInfo> result;
    public final EarningsCenterViewModel viewModel;

    public SubscriptionsUpdateContinuation(Resource<CustomerInfo> resource, EarningsCenterViewModel earningsCenterViewModel, vi.d_2<? super SubscriptionsUpdateContinuation> continuation) {
        super(2, (vi.d_2) continuation);
        this.result = resource;
        this.viewModel = earningsCenterViewModel;
    }

    @Override
    public final vi.d_2<F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2) new SubscriptionsUpdateContinuation(this.result, this.viewModel, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((SubscriptionsUpdateContinuation) (Object) create((G_2) obj, (vi.d_2) continuation)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Only success touches the state.
        ri.r_2.b(obj);
        Resource<CustomerInfo> customerInfo = this.result;
        if (customerInfo instanceof Resource.Success2) {
            a1_2 uiState = this.viewModel.uiState;
            final PlansUiState value = (PlansUiState) uiState.getValue();
            uiState.setValue(PlansUiState.copy(value, null, null, null,
                    null, false, false, null, null, false, false, false,
                    (CustomerInfo) ((Resource.Success2) this.result).data, 8191));
            return F_2.a;

        } else if ((result instanceof Resource.Error2) || (result instanceof Resource.Loading2)) {
            return F_2.a;
        } else {
            throw new ri.m(0);
        }
    }
}
