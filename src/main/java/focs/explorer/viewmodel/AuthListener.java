package focs.explorer.viewmodel;

import Ri.Y_2;

import Ri.h0_2;

import androidx.lifecycle.L_2;

import c0.a1_2;

/**
 * Handles one auth change. Logging in starts GetUserCoroutine, and logging out clears the user.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.viewmodels.FocsExplorerViewModel$listenAuth$1$1$1", f = "FocsExplorerViewModel.kt", l = {}, m = "invokeSuspend")
public final class AuthListener extends xi.i_2 implements Fi.p_2 {
    public final boolean loggedIn;
    public final FocsExplorerViewModel viewModel;

    public AuthListener(FocsExplorerViewModel viewModel, vi.d_2 continuation, boolean loggedIn) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.loggedIn = loggedIn;

    }

    @Override
    public final vi.d_2<ri.F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new AuthListener(viewModel, continuation, loggedIn);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((AuthListener) (Object) create(coroutineScope, (vi.d_2) continuation)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSuspended = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        // The logged-in branch does not touch uiState here. Loading the user is left to
        // GetUserCoroutine.
        if (this.loggedIn) {
            C2.a_2 viewModelScope = L_2.a(viewModel);
            Zi.c_2 defaultDispatcher = Y_2.a;
            h0_2.c(viewModelScope, Zi.b_2.c, null, new GetUserCoroutine(viewModel, null), 2);
        } else {
            a1_2 mutableStateFlow = viewModel.uiState;
            FocsExplorerState oldUiState = (FocsExplorerState) mutableStateFlow.getValue();
            // -2 clears only bit 0, the user field that UserUpdate fills. Logging out therefore
            // sets the user to null and keeps every other field.
            mutableStateFlow.setValue(FocsExplorerState.copy$default(oldUiState, null, null, null, null, null, null, null, null, false, null, null, null, null, null, false, false, false, false, false, null, null, null, null, false, false, null, null, null, false, false, false, false, null, null, null, false, null, null, 0.0f, 0, false, false, 0, 0, false, false, false, null, null, false, null, false, false, false, false, false, null, -2, -1, 15));
        }
        return ri.F_2.a;
    }

}
