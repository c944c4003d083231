package app.projects.importing;

import Ri.Y_2;
import Ri.h0_2;

import c0.a1_2;
import app.common.Resource;
import com.veldelix.focs.feature_focs.domain.model.user.Rules;

/**
 * Stores fetched rules into the UI state. Only a success also starts the two subscription loads.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.projects.viewmodels.ProjectListViewModel$getRules$1$1$1", f = "ProjectListViewModel.kt", l = {}, m = "invokeSuspend")
public final class RulesResultEffect extends xi.i_2 implements Fi.p_2 {
    public final Resource<Rules> result;
    public final ProjectListViewModel viewModel;

    public RulesResultEffect(Resource<Rules> resource, ProjectListViewModel viewModel, vi.d_2<? super RulesResultEffect> continuation) {
        super(2, (vi.d_2) continuation);
        this.result = resource;
        this.viewModel = viewModel;
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object value, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new RulesResultEffect(this.result, this.viewModel, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RulesResultEffect) (Object) create((Ri.G_2) scope, (vi.d_2) completion)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        ProjectListViewModel projectListViewModel = this.viewModel;
        a1_2 mutableStateFlow = projectListViewModel.uiState;
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(outcome);
        Resource<Rules> resource = this.result;
        if (resource instanceof Resource.Success) {
            // The rules are written before the loads are launched, so the state already holds them
            // when those loads start.
            mutableStateFlow.setValue(ProjectState.copy((ProjectState) mutableStateFlow.getValue(), null, null, null, null, (Rules) ((Resource.Success) resource).data, null, null, null, false, false, false, false, false, null, 0.0f, null, false, false, null, null, null, null, false, false, null, null, null, null, null, null, false, false, false, false, 0, 0, 0, false, false, false, false, false, false, false, false, false, false, false, null, null, false, 0L, null, null, null, false, null, false, null, false, false, null, false, false, false, null, false, null, false, null, false, null, false, false, false, false, null, null, null, false, false, null, -17, -1, 536870911));
            C2.a_2 viewModelScope = androidx.lifecycle.L_2.a(projectListViewModel);
            Zi.c_2 dispatchers = Y_2.a;
            Zi.b_2 dispatcher = Zi.b_2.c;
            // Both loads are launched, not awaited, on the view model's scope with the same
            // dispatcher. They run independently, so neither one's completion order is fixed.
            h0_2.c(viewModelScope, dispatcher, null, new SubscriptionsLoader(projectListViewModel, null), 2);
            h0_2.c(androidx.lifecycle.L_2.a(projectListViewModel), dispatcher, null, new CheckSubscriptionSuspendLambda(projectListViewModel, null), 2);
        } else if (resource instanceof Resource.Error) {
            ProjectState projectState = (ProjectState) mutableStateFlow.getValue();
            String message = ((Resource.Error) resource).message;
            // On error no loads start, and a null message is stored as "Error". The first trailing
            // int is the same -17 as in the success write.
            mutableStateFlow.setValue(ProjectState.copy(projectState, null, null, null, null, null, null, null, null, false, false, false, false, false, null, 0.0f, null, false, false, null, null, null, null, false, false, null, null, null, null, null, null, false, false, false, false, 0, 0, 0, false, false, false, false, false, false, false, false, false, false, false, message == null ? "Error" : message, null, false, 0L, null, null, null, false, null, false, null, false, false, null, false, false, false, null, false, null, false, null, false, null, false, false, false, false, null, null, null, false, false, null, -17, -8388609, 536870911));
        } else if (!(resource instanceof Resource.Loading)) {
            throw new ri.m(0);
        }
        return ri.F_2.a;
    }
}
