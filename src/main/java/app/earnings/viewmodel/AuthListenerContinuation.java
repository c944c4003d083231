package app.earnings.viewmodel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.L_2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class AuthListenerContinuation extends xi.i_2 implements kotlin.jvm.functions.Function2 {
    public final boolean loggedIn;
    public final EarningsCenterViewModel viewModel;

    public AuthListenerContinuation(boolean z, EarningsCenterViewModel earningsCenterViewModel,
                                    vi.d_2<? super AuthListenerContinuation> continuation) {
        super(2, (vi.d_2) continuation);
        this.loggedIn = z;
        this.viewModel = earningsCenterViewModel;
    }

    @Override
    public final vi.d_2<Unit> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2) new AuthListenerContinuation(this.loggedIn, this.viewModel, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AuthListenerContinuation) (Object) create((CoroutineScope) obj, (vi.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        EarningsCenterViewModel viewModel = this.viewModel;
        // A logged-in user triggers a user load on a separate coroutine.
        if (this.loggedIn) {
            C2.a_2 scope = L_2.a(viewModel);
            Zi.c_2 unused = DefaultScheduler.INSTANCE;
            BuildersKt.launch$default(scope, Zi.b_2.c, null, new GetUserCoroutine(viewModel, null), 2, null);
        } else {
            // When logged out, the state is rewritten from its current value and no load is
            // started.
            final MutableState uiState = viewModel.uiState;
            final PlansUiState plansUiState = (PlansUiState) uiState.getValue();
            uiState.setValue(PlansUiState.copy(plansUiState,
                    null, null, null, null, false,
                    false, null, null, false, false, false, null, 16382));
        }
        return Unit.INSTANCE;

    }
}
