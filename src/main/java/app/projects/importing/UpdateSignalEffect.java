package app.projects.importing;

import c0.a1_2;

/**
 * Writes the given enabled flag into the UI state. There is no other work and no suspension point.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.projects.viewmodels.ProjectListViewModel$updateSignal$1", f = "ProjectListViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateSignalEffect extends xi.i_2 implements Fi.p_2 {
    public final ProjectListViewModel viewModel;
    public final boolean enabled;

    public UpdateSignalEffect(ProjectListViewModel viewModel, vi.d_2 continuation, boolean enabled) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object value, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new UpdateSignalEffect(this.viewModel, continuation, this.enabled);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateSignalEffect) (Object) create((Ri.G_2) scope, (vi.d_2) completion)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(result);
        ProjectListViewModel projectListViewModel = this.viewModel;
        a1_2 mutableStateFlow = projectListViewModel.uiState;
        // Only this.enabled and the second trailing int differ from the copy call in
        // ExportEncryptedSignalEffect. Keep the two in step if either is changed.
        mutableStateFlow.setValue(ProjectState.copy((ProjectState) mutableStateFlow.getValue(), null, null, null, null, null, null, null, null, false, false, false, false, false, null, 0.0f, null, false, false, null, null, null, null, false, false, null, null, null, null, null, null, false, false, false, false, 0, 0, 0, this.enabled, false, false, false, false, false, false, false, false, false, false, null, null, false, 0L, null, null, null, false, null, false, null, false, false, null, false, false, false, null, false, null, false, null, false, null, false, false, false, false, null, null, null, false, false, null, -1, -1025, 536870911));
        return ri.F_2.a;
    }
}
