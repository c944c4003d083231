package app.earnings.viewmodel;

import Ri.G_2;
import Ri.Y_2;
import Ri.h0_2;

import androidx.lifecycle.L_2;

import app.common.Resource;

import c0.a1_2;

import com.veldelix.focs.feature_focs.domain.model.user.Rules;

import ri.F_2;

public final class RulesUpdateContinuation extends xi.i_2 implements Fi.p_2 {
    public final Resource<Rules> result;
    public final EarningsCenterViewModel viewModel;

    public RulesUpdateContinuation(Resource<Rules> resource, EarningsCenterViewModel earningsCenterViewModel,
                                   vi.d_2<? super RulesUpdateContinuation> continuation) {
        super(2, (vi.d_2) continuation);
        this.result = resource;
        this.viewModel = earningsCenterViewModel;
    }

    @Override
    public final vi.d_2<F_2> create(Object obj, vi.d_2<?> continuation) {
        // Each run gets a fresh instance holding the same result and view model.
        return (vi.d_2) new RulesUpdateContinuation(this.result, this.viewModel, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RulesUpdateContinuation) (Object) create((G_2) obj, (vi.d_2) continuation)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final EarningsCenterViewModel viewModel = this.viewModel;
        a1_2 uiState = viewModel.uiState;
        ri.r_2.b(obj);
        // The state is updated before the launches below, so both start with the rules already in
        // place.
        if (this.result instanceof Resource.Success2) {
            Object value = uiState.getValue();
            uiState.setValue(PlansUiState.copy(((PlansUiState) value), null,
                    ((Rules) ((Resource.Success2) this.result).data), null,
                    null, false, false, null,
                    null, false, false,
                    false, null, 16349));
            // Once the rules are known, load the subscriptions and the subscription check.
            C2.a_2 scope = L_2.a(viewModel);
            Zi.c_2 unused = Y_2.a;
            Zi.b_2 dispatcher = Zi.b_2.c;
            h0_2.c(scope, dispatcher, null, new GetSubscriptionsCoroutine(viewModel, null), 2);
            // This launch is independent of the one above, so no order between the two jobs is
            // guaranteed.
            h0_2.c(L_2.a(viewModel), dispatcher, null, new GetCheckSubscriptionLambda(viewModel, null), 2);
        } else if (this.result instanceof Resource.Error2) {
            // An error shows its message, or "Error" when it is null, and starts neither load.
            // Loading changes nothing, and any other subtype throws.
            PlansUiState value2 = (PlansUiState) uiState.getValue();
            String message = ((Resource.Error2) this.result).message;
            if (message == null) {
                message = "Error";
            }
            uiState.setValue(PlansUiState.copy(value2, null, null, null,
                    null, false, false, message,
                    null, false, false,
                    false, null, 16221));

        } else if (!(this.result instanceof Resource.Loading2)) {
            throw new ri.m(0);
        }
        return F_2.a;
    }
}
