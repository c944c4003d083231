/*
 * A coroutine body that applies one Resource holding a list of projects to the view model's
 * ProjectState. On Success it stores the list with pinned projects sorted first and logs each
 * project's id, name and timestamp. On Error it empties the list and records a message, and on
 * Loading it marks the state as loading. The Resource and view model are captured at construction
 * and copied by create into each new instance. Each branch reads the current state and writes one
 * replacement.
 */
package app.projects.importing;

import android.util.Log;

import androidx.compose.runtime.MutableState;
import app.common.Resource;
import kotlin.comparisons.ComparisonsKt;
import com.veldelix.focs.feature_focs.domain.model.project.Project;

import java.util.Comparator;
import java.util.List;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.projects.viewmodels.ProjectListViewModel$getProjectsFlow$1$1$1", f = "ProjectListViewModel.kt", l = {}, m = "invokeSuspend")
public final class ProjectsFlowEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // The project list result this instance applies; it is fixed once constructed.
    public final Resource<List<Project>> result;
    public final ProjectListViewModel viewModel;

    public ProjectsFlowEffect(Resource<List<Project>> resource, ProjectListViewModel projectListViewModel, kotlin.coroutines.Continuation<? super ProjectsFlowEffect> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.result = resource;
        this.viewModel = projectListViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ProjectsFlowEffect(this.result, this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ProjectsFlowEffect) (Object) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        MutableState mutableStateFlow = this.viewModel.uiState;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume throws before the state is read or written.
        kotlin.ResultKt.throwOnFailure(outcome);
        Resource<List<Project>> resource = this.result;
        boolean isSuccess = resource instanceof Resource.Success;
        // One shared empty list serves as the fallback for null Success data and as the list
        // stored on Error.
        List emptyList = kotlin.collections.EmptyList.INSTANCE;
        if (isSuccess) {
            ProjectState projectState = (ProjectState) mutableStateFlow.getValue();
            List<Project> list = (List) ((Resource.Success) resource).data;
            // Pinned projects first
            mutableStateFlow.setValue(ProjectLoadsKt.withProjects(projectState, list != null ? kotlin.collections.CollectionsKt.sortedWith(list, new Comparator<Project>() {
                @Override
                public final int compare(Project first, Project second) {
                    // Because false sorts before true, negating pin puts pinned projects first,
                    // and sortedWith is stable, so each group keeps its incoming order; for
                    // example [A unpinned, B pinned, C unpinned] becomes [B, A, C].
                    return ComparisonsKt.compareValues(!first.getPin(), !second.getPin());
                }
            }) : emptyList));
            // Sorts the same data a second time for logging, so the log order matches the stored
            // order.
            List<Project> projectList = (List) ((Resource.Success) resource).data;
            for (Project project : (List<Project>) (projectList != null ? kotlin.collections.CollectionsKt.sortedWith(projectList, new Comparator<Project>() {
                @Override
                public final int compare(Project first, Project second) {
                    return ComparisonsKt.compareValues(!first.getPin(), !second.getPin());
                }
            }) : emptyList)) {
                // Logs one line per project in the form id - name - timestamp; a null or empty
                // list logs nothing.
                Log.d("ProjectList", project.getId() + " - " + project.getProjectName() + " - " + project.getTimeStamp());
            }
        } else if (resource instanceof Resource.Error) {
            ProjectState currentState = (ProjectState) mutableStateFlow.getValue();
            String message = ((Resource.Error) resource).message;
            // Error replaces the projects with the empty list, and a null message becomes the
            // literal "Error".
            mutableStateFlow.setValue(ProjectLoadsKt.withProjectsError(currentState, emptyList, message == null ? "Error" : message));
        } else {
            if (!(resource instanceof Resource.Loading)) {
                // Only Loading gets past this check; any other Resource subtype ends the coroutine
                // with this exception.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            mutableStateFlow.setValue(ProjectLoadsKt.withProjectsLoading((ProjectState) mutableStateFlow.getValue()));
        }
        return kotlin.Unit.INSTANCE;
    }
}
