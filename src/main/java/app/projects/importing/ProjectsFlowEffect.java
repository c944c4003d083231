package app.projects.importing;

import android.util.Log;

import c0.a1_2;
import app.common.Resource;
import app.scheduler.api.MiscUtils;
import com.veldelix.focs.feature_focs.domain.model.project.Project;

import java.util.Comparator;
import java.util.List;

/**
 * Applies one result of the projects stream to the UI state. On success it also logs every
 * project.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.projects.viewmodels.ProjectListViewModel$getProjectsFlow$1$1$1", f = "ProjectListViewModel.kt", l = {}, m = "invokeSuspend")
public final class ProjectsFlowEffect extends xi.i_2 implements Fi.p_2 {
    public final Resource<List<Project>> result;
    public final ProjectListViewModel viewModel;

    public ProjectsFlowEffect(Resource<List<Project>> resource, ProjectListViewModel projectListViewModel, vi.d_2<? super ProjectsFlowEffect> continuation) {
        super(2, (vi.d_2) continuation);
        this.result = resource;
        this.viewModel = projectListViewModel;
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object value, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new ProjectsFlowEffect(this.result, this.viewModel, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ProjectsFlowEffect) (Object) create((Ri.G_2) scope, (vi.d_2) completion)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        a1_2 mutableStateFlow = this.viewModel.uiState;
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(outcome);
        Resource<List<Project>> resource = this.result;
        boolean isSuccess = resource instanceof Resource.Success;
        // This list stands in for the projects on error, and on success when the data is null.
        List emptyList = si.t_2.a;
        if (isSuccess) {
            ProjectState projectState = (ProjectState) mutableStateFlow.getValue();
            List<Project> list = (List) ((Resource.Success) resource).data;
            // Pinned projects first
            mutableStateFlow.setValue(ProjectState.copy(projectState, list != null ? si.r_2.x0(si.r_2.t0(list), new Comparator<Project>() {
                @Override
                public final int compare(Project first, Project second) {
                    // Comparing the negated pin flags is what puts pinned projects ahead of
                    // unpinned ones.
                    return MiscUtils.compareNullable(!first.getPin(), !second.getPin());
                }
            }) : emptyList, null, null, null, null, null, null, null, false, false, false, false, false, null, 0.0f, null, false, false, null, null, null, null, false, false, null, null, null, null, null, null, false, false, false, false, 0, 0, 0, false, false, false, false, false, false, false, false, false, false, false, null, null, false, 0L, null, null, null, false, null, false, null, false, false, null, false, false, false, null, false, null, false, null, false, null, false, false, false, false, null, null, null, false, false, null, -2, -4194313, 536870911));
            // The list is sorted a second time for logging. It uses the same data and comparator
            // as the stored list, so the log order matches the state.
            List<Project> projectList = (List) ((Resource.Success) resource).data;
            for (Project project : (List<Project>) (projectList != null ? si.r_2.x0(si.r_2.t0(projectList), new Comparator<Project>() {
                @Override
                public final int compare(Project first, Project second) {
                    // Must stay identical to the comparator above, or the logged order stops
                    // matching the stored order.
                    return MiscUtils.compareNullable(!first.getPin(), !second.getPin());
                }
            }) : emptyList)) {
                // Writes one debug line per project with its id, name and timestamp. An empty list
                // logs nothing.
                Log.d("ProjectList", project.getId() + " - " + project.getProjectName() + " - " + project.getTimeStamp());
            }
        } else if (resource instanceof Resource.Error) {
            ProjectState currentState = (ProjectState) mutableStateFlow.getValue();
            String message = ((Resource.Error) resource).message;
            // Error stores the empty list together with the message, falling back to "Error" when
            // the message is null. The true at this position is also passed by the loading branch.
            mutableStateFlow.setValue(ProjectState.copy(currentState, emptyList, null, null, null, null, null, null, null, false, false, false, false, false, null, 0.0f, null, false, false, null, null, null, null, false, false, null, null, null, null, null, null, false, false, false, false, 0, 0, 0, false, false, false, false, false, false, false, false, false, false, true, message == null ? "Error" : message, null, false, 0L, null, null, null, false, null, false, null, false, false, null, false, false, false, null, false, null, false, null, false, null, false, false, false, false, null, null, null, false, false, null, -2, -12582921, 536870911));
        } else {
            // Any subtype other than Loading throws.
            if (!(resource instanceof Resource.Loading)) {
                throw new ri.m(0);
            }
            // Loading passes true at two positions and leaves the project list argument null.
            mutableStateFlow.setValue(ProjectState.copy((ProjectState) mutableStateFlow.getValue(), null, null, null, null, null, null, null, null, false, false, false, false, false, null, 0.0f, null, false, false, null, null, null, null, false, false, null, null, null, null, null, null, true, false, false, false, 0, 0, 0, false, false, false, false, false, false, false, false, false, false, true, null, null, false, 0L, null, null, null, false, null, false, null, false, false, null, false, false, false, null, false, null, false, null, false, null, false, false, false, false, null, null, null, false, false, null, -1, -4194313, 536870911));
        }
        return ri.F_2.a;
    }
}
