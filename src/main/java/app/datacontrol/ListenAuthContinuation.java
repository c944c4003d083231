package app.datacontrol;

import Ri.G_2;
import Ri.Y_2;
import Ri.h0_2;

import androidx.lifecycle.L_2;

import c0.a1_2;

import ri.F_2;

@xi.e_2(
        c = "com.veldelix.focs.feature_focs.presentation.features.options.settings.data_control.viewmodels.DataControlViewModel$listenAuth$1$1$1",
        f = "DataControlViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class ListenAuthContinuation extends xi.i_2 implements Fi.p_2 {
    public final boolean $loggedIn;
    public final DataControlViewModel this$0;

    public ListenAuthContinuation(DataControlViewModel viewModel, vi.d_2 continuation, boolean z) {
        super(2, continuation);
        this.$loggedIn = z;
        this.this$0 = viewModel;
    }

    @Override
    public final vi.d_2<F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<F_2>) (vi.d_2) new ListenAuthContinuation(this.this$0, continuation, this.$loggedIn);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListenAuthContinuation) (Object) create((G_2) obj, (vi.d_2) obj2)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        boolean loggedIn = this.$loggedIn;
        DataControlViewModel viewModel = this.this$0;
        // When logged in, the user is fetched in a separate coroutine, and this body returns
        // without waiting for it.
        if (loggedIn) {
            C2.a_2 viewModelScope = L_2.a(viewModel);
            Zi.c_2 dispatcher = Y_2.a;
            h0_2.c(viewModelScope, Zi.b_2.c, null, new GetUserCoroutine(viewModel, null), 2);
        } else {
            a1_2 mutableStateFlow = viewModel.uiState;
            // This is the same mask -17 that GetUserContinuation uses to store the user. Here that
            // slot is null, so logging out clears the user.
            mutableStateFlow.setValue(DataControlState.copy$default((DataControlState) mutableStateFlow.getValue(), null, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, false, null, false, 0, false, null, false, 0, 0, null, null, null, null, null, false, false, null, null, -17, 2047));
        }
        return F_2.a;
    }
}
