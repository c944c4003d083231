package app.earnings.viewmodel;

import kotlinx.coroutines.CoroutineScope;

import app.common.Resource;

import androidx.compose.runtime.MutableState;

import com.veldelix.focs.feature_focs.domain.model.user.BTCPrice;

import kotlin.Unit;

public final class BtcPriceUpdateContinuation extends xi.i_2 implements kotlin.jvm.functions.Function2 {
    public final Resource<BTCPrice> result;
    public final EarningsCenterViewModel viewModel;

    public BtcPriceUpdateContinuation(Resource<BTCPrice> resource, EarningsCenterViewModel earningsCenterViewModel,
                                      vi.d_2<? super BtcPriceUpdateContinuation> continuation) {
        super(2, (vi.d_2) continuation);
        this.result = resource;
        this.viewModel = earningsCenterViewModel;
    }

    @Override
    public final vi.d_2<Unit> create(Object obj, vi.d_2<?> continuation) {
        // Each run gets a fresh instance holding the same result and view model.
        return (vi.d_2) new BtcPriceUpdateContinuation(this.result, this.viewModel, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The scope argument is cast but not kept; the new instance runs at once.
        return ((BtcPriceUpdateContinuation) (Object) create((CoroutineScope) obj, (vi.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableState uiState = this.viewModel.uiState;
        kotlin.ResultKt.throwOnFailure(obj);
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
        return Unit.INSTANCE;
    }
}
