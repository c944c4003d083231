package app.projects.importing;

import c0.a1_2;
import app.common.Resource;
import com.veldelix.focs.feature_focs.domain.model.file.FCSUuid;

import java.util.List;

/**
 * Applies one result of the uuid lookup to the UI state. Success and error each write once, and
 * loading writes nothing.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.projects.viewmodels.ProjectListViewModel$getFCSAllUuid$1$1$1", f = "ProjectListViewModel.kt", l = {}, m = "invokeSuspend")
public final class FcsUuidResultEffect extends xi.i_2 implements Fi.p_2 {
    public final Resource<List<FCSUuid>> result;
    public final ProjectListViewModel viewModel;

    public FcsUuidResultEffect(Resource<List<FCSUuid>> resource, ProjectListViewModel projectListViewModel, vi.d_2<? super FcsUuidResultEffect> continuation) {
        super(2, (vi.d_2) continuation);
        this.result = resource;
        this.viewModel = projectListViewModel;
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object value, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new FcsUuidResultEffect(this.result, this.viewModel, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FcsUuidResultEffect) (Object) create((Ri.G_2) scope, (vi.d_2) completion)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        a1_2 mutableStateFlow = this.viewModel.uiState;
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(outcome);
        Resource<List<FCSUuid>> resource = this.result;
        if (resource instanceof Resource.Success) {
            ProjectState projectState = (ProjectState) mutableStateFlow.getValue();
            // Success data may be null here.
            List<FCSUuid> list = (List) ((Resource.Success) resource).data;
            // A null list is replaced by si.t_2.a before storing, so this branch never stores
            // null.
            mutableStateFlow.setValue(ProjectState.copy(projectState, null, null, null, null, null, null, null, null, false, false, false, false, false, null, 0.0f, null, false, false, null, null, null, list == null ? si.t_2.a : list, false, false, null, null, null, null, null, null, false, false, false, false, 0, 0, 0, false, false, false, false, false, false, false, false, false, false, false, null, null, false, 0L, null, null, null, false, null, false, null, false, false, null, false, false, false, null, false, null, false, null, false, null, false, false, false, false, null, null, null, false, false, null, -8388609, -1, 536870911));
        } else if (resource instanceof Resource.Error) {
            ProjectState currentState = (ProjectState) mutableStateFlow.getValue();
            String message = ((Resource.Error) resource).message;
            // A null error message is stored as "Error", so the message field is never null after
            // an error.
            mutableStateFlow.setValue(ProjectState.copy(currentState, null, null, null, null, null, null, null, null, false, false, false, false, false, null, 0.0f, null, false, false, null, null, null, null, false, false, null, null, null, null, null, null, false, false, false, false, 0, 0, 0, false, false, false, false, false, false, false, false, false, false, false, message == null ? "Error" : message, null, false, 0L, null, null, null, false, null, false, null, false, false, null, false, false, false, null, false, null, false, null, false, null, false, false, false, false, null, null, null, false, false, null, -1, -8388609, 536870911));
        } else if (!(resource instanceof Resource.Loading)) {
            throw new ri.m(0);
        }
        return ri.F_2.a;
    }
}
