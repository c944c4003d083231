package app.projects.importing;

import c0.a1_2;

/**
 * Takes no input besides the view model. Its only effect is a single write to the UI state.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.projects.viewmodels.ProjectListViewModel$exportEncryptedSignal$1", f = "ProjectListViewModel.kt", l = {}, m = "invokeSuspend")
public final class ExportEncryptedSignalEffect extends xi.i_2 implements Fi.p_2 {
    public final ProjectListViewModel viewModel;

    public ExportEncryptedSignalEffect(ProjectListViewModel viewModel, vi.d_2<? super ExportEncryptedSignalEffect> continuation) {
        super(2, (vi.d_2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object value, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new ExportEncryptedSignalEffect(this.viewModel, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ExportEncryptedSignalEffect) (Object) create((Ri.G_2) scope, (vi.d_2) completion)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(result);
        ProjectListViewModel projectListViewModel = this.viewModel;
        a1_2 mutableStateFlow = projectListViewModel.uiState;
        // Every value argument is a default and the first two trailing ints are -1. Any change to
        // what this writes must adjust the argument and its trailing int together.
        mutableStateFlow.setValue(ProjectState.copy((ProjectState) mutableStateFlow.getValue(), null, null, null, null, null, null, null, null, false, false, false, false, false, null, 0.0f, null, false, false, null, null, null, null, false, false, null, null, null, null, null, null, false, false, false, false, 0, 0, 0, false, false, false, false, false, false, false, false, false, false, false, null, null, false, 0L, null, null, null, false, null, false, null, false, false, null, false, false, false, null, false, null, false, null, false, null, false, false, false, false, null, null, null, false, false, null, -1, -1, 536870911));
        return ri.F_2.a;
    }
}
