package app.earnings.viewmodel;

import Ri.G_2;
import Ri.Y_2;
import Ri.h0_2;

import androidx.lifecycle.L_2;

import c0.a1_2;

import ri.F_2;

public final class AuthListenerContinuation extends xi.i_2 implements Fi.p_2 {
    public final boolean loggedIn;
    public final EarningsCenterViewModel viewModel;

    public AuthListenerContinuation(boolean z, EarningsCenterViewModel earningsCenterViewModel,
                                    vi.d_2<? super AuthListenerContinuation> continuation) {
        super(2, (vi.d_2) continuation);
        this.loggedIn = z;
        this.viewModel = earningsCenterViewModel;
    }

    @Override
    public final vi.d_2<F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2) new AuthListenerContinuation(this.loggedIn, this.viewModel, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AuthListenerContinuation) (Object) create((G_2) obj, (vi.d_2) continuation)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ri.r_2.b(obj);
        EarningsCenterViewModel viewModel = this.viewModel;
        // A logged-in user triggers a user load on a separate coroutine.
        if (this.loggedIn) {
            C2.a_2 scope = L_2.a(viewModel);
            Zi.c_2 unused = Y_2.a;
            h0_2.c(scope, Zi.b_2.c, null, new GetUserCoroutine(viewModel, null), 2);
        } else {
            // When logged out, the state is rewritten from its current value and no load is
            // started.
            final a1_2 uiState = viewModel.uiState;
            final PlansUiState plansUiState = (PlansUiState) uiState.getValue();
            uiState.setValue(PlansUiState.copy(plansUiState,
                    null, null, null, null, false,
                    false, null, null, false, false, false, null, 16382));
        }
        return F_2.a;

    }
}
