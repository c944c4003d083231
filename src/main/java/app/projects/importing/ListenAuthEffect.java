package app.projects.importing;

import Ri.Y_2;
import Ri.h0_2;

import c0.a1_2;

/**
 * Runs once per auth value it is handed. It holds that flag and the view model it writes to, and
 * does nothing else.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.projects.viewmodels.ProjectListViewModel$listenAuth$1$1$1", f = "ProjectListViewModel.kt", l = {}, m = "invokeSuspend")
public final class ListenAuthEffect extends xi.i_2 implements Fi.p_2 {
    public final boolean isAuthenticated;
    public final ProjectListViewModel viewModel;

    public ListenAuthEffect(ProjectListViewModel viewModel, vi.d_2 continuation, boolean isAuthenticated) {
        super(2, continuation);
        this.isAuthenticated = isAuthenticated;
        this.viewModel = viewModel;
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object value, vi.d_2<?> continuation) {
        boolean isAuthenticated = this.isAuthenticated;
        return (vi.d_2<ri.F_2>) (vi.d_2) new ListenAuthEffect(this.viewModel, continuation, isAuthenticated);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ListenAuthEffect) (Object) create((Ri.G_2) scope, (vi.d_2) completion)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(result);
        boolean isAuthenticated = this.isAuthenticated;
        ProjectListViewModel projectListViewModel = this.viewModel;
        // A signed-in user only starts a load on the view model's scope. This branch writes
        // nothing to the state flow itself.
        if (isAuthenticated) {
            C2.a_2 viewModelScope = androidx.lifecycle.L_2.a(projectListViewModel);
            Zi.c_2 dispatchers = Y_2.a;
            // The load is launched, not awaited, so this method returns before it finishes. The
            // load ends with the view model's scope.
            h0_2.c(viewModelScope, Zi.b_2.c, null, new EarningsCenterViewModel(projectListViewModel, null), 2);
        } else {
            a1_2 mutableStateFlow = projectListViewModel.uiState;
            // A signed-out user gets a state copy built from the current value instead, and no
            // load is started.
            mutableStateFlow.setValue(ProjectState.copy((ProjectState) mutableStateFlow.getValue(), null, null, null, null, null, null, null, null, false, false, false, false, false, null, 0.0f, null, false, false, null, null, null, null, false, false, null, null, null, null, null, null, false, false, false, false, 0, 0, 0, false, false, false, false, false, false, false, false, false, false, false, null, null, false, 0L, null, null, null, false, null, false, null, false, false, null, false, false, false, null, false, null, false, null, false, null, false, false, false, false, null, null, null, false, false, null, -9, -1, 536870911));
        }
        return ri.F_2.a;
    }
}
