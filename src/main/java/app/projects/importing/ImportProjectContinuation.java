/*
 * A continuation object that holds the suspended progress of the view model's importProject and
 * re-enters that method when it resumes.
 */
package app.projects.importing;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.projects.viewmodels.ProjectListViewModel", f = "ProjectListViewModel.kt", l = 1477, m = "importProject")
public final class ImportProjectContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Holds the value the last suspension point resumed with, which importProject reads after it
     * is re-entered.
     */
    public Object result;
    /**
     * Step counter for importProject; its sign bit is used as a flag alongside the lower bits.
     */
    public int state;
    public final ProjectListViewModel viewModel;

    public ImportProjectContinuation(ProjectListViewModel projectListViewModel, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.viewModel = projectListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the resume flag before re-entering importProject
        this.state |= Integer.MIN_VALUE;
        // Passes null for the second argument because importProject picks up its progress and
        // stored result from this continuation rather than from the caller.
        return ProjectListViewModel.importProject(this.viewModel, null, this);
    }
}
