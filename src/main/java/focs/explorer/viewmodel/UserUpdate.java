package focs.explorer.viewmodel;

import Ri.Y_2;

import Ri.h0_2;

import androidx.lifecycle.L_2;

import app.common.Resource;

import c0.a1_2;

import com.veldelix.focs.feature_focs.domain.model.user.User;

/**
 * Applies one user Resource to uiState. On Success it also starts the dependent coroutines.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.viewmodels.FocsExplorerViewModel$getUser$1$1$1", f = "FocsExplorerViewModel.kt", l = {}, m = "invokeSuspend")
public final class UserUpdate extends xi.i_2 implements Fi.p_2 {
    public final Resource<User> result;
    public final FocsExplorerViewModel viewModel;

    public UserUpdate(app.common.Resource<User> resource, FocsExplorerViewModel focsExplorerViewModel, vi.d_2<? super UserUpdate> continuation) {
        super(2, (vi.d_2) continuation);
        this.result = resource;
        this.viewModel = focsExplorerViewModel;
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new UserUpdate(result, viewModel, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UserUpdate) (Object) create(coroutineScope, (vi.d_2) continuation)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a1_2 mutableStateFlow = viewModel.uiState;
        wi.a_2 coroutineSuspended = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        app.common.Resource<User> resultUser = result;
        if (resultUser instanceof Resource.Success) {
            FocsExplorerState focsExplorerState = (FocsExplorerState) mutableStateFlow.getValue();
            // -2 clears only bit 0, so the user field is the only one changed. A null data value
            // is stored as null.
            mutableStateFlow.setValue(FocsExplorerState.copy$default(
              focsExplorerState,
              (User) ((Resource.Success) result).data, null,
              null, null, null, null, null, null, false, null, null, null, null,
              null, false, false, false, false, false, null, null, null, null,
              false, false, null, null, null, false, false, false, false, null, null,
              null, false, null, null, 0.0f, 0, false, false, 0, 0, false,
              false, false, null, null, false, null, false, false,
              false, false, false, null, -2, -1, 15));

            // These coroutines are started only on Success, and only after the new user has been
            // written to uiState.
            C2.a_2 viewModelScope = L_2.a(viewModel);
            Zi.c_2 defaultDispatcher = Y_2.a;
            Zi.b_2 dispatcher = Zi.b_2.c;
            h0_2.c(viewModelScope, dispatcher, null, new ProjectPanel(viewModel, null), 2);
            h0_2.c(L_2.a(viewModel), dispatcher, null, new JoinViewModel(viewModel, null), 2);
            User user = (User) ((Resource.Success) resultUser).data;
            // The limit check is started only for a non-null user that is limited or has a Zenith
            // subscription. Otherwise it is not started at all.
            if (user != null && (user.getUserLimited() || user.getZenithSubscription())) {
                h0_2.c(L_2.a(viewModel), dispatcher, null, new CheckUserLimitCoroutine(viewModel, null), 2);
            }
        } else if (resultUser instanceof Resource.Error) {
            FocsExplorerState focsExplorerState2 = (FocsExplorerState) mutableStateFlow.getValue();
            // -4098 is ~0x1001, clearing bits 0 and 12. A failure stores the message and also sets
            // the user field to null. A null message becomes "Error".
            mutableStateFlow.setValue(FocsExplorerState.copy$default(
              focsExplorerState2, null, null,
              null, null, null, null, null, null, false,
              ((Resource.Error) result).message == null
                ? "Error" : ((Resource.Error) result).message,
              null, null, null, null, false,
              false, false, false, false, null, null, null, null,
              false, false, null, null, null,
              false, false, false, false, null, null,
              null, false, null, null, 0.0f, 0, false,
              false, 0, 0, false, false, false,
              null, null, false, null, false,
              false, false, false, false, null, -4098, -1, 15));
        } else {
            // Loading leaves the state alone, and any other subtype throws.
            if (!(resultUser instanceof Resource.Loading)) {
                throw new ri.m(0);
            }
        }
        return ri.F_2.a;
    }

}
