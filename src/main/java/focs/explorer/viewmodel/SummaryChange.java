package focs.explorer.viewmodel;

import c0.a1_2;

/**
 * Writes the summary text and the enabled flag into uiState in a single copy.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.viewmodels.FocsExplorerViewModel$getSummaryChanger$1", f = "FocsExplorerViewModel.kt", l = {}, m = "invokeSuspend")
public final class SummaryChange extends xi.i_2 implements Fi.p_2 {
    public final FocsExplorerViewModel viewModel;
    public final boolean enabled;
    public final String summary;

    // The parameter order differs from the field order. create must keep passing summary,
    // viewModel, continuation, enabled in exactly this order.
    public SummaryChange(String summary, FocsExplorerViewModel viewModel, vi.d_2 continuation, boolean enabled) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.summary = summary;
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new SummaryChange(summary, viewModel, continuation, this.enabled);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SummaryChange) (Object) create(coroutineScope, (vi.d_2) continuation)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSuspended = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        a1_2 mutableStateFlow = viewModel.uiState;
        // 1612709888 = 2^30 + 2^29 + 2^21, so this mask replaces three fields, at bits 21, 29 and
        // 30. enabled fills two of them and summary fills the third.
        mutableStateFlow.setValue(FocsExplorerState.copy$default((FocsExplorerState) mutableStateFlow.getValue(), null, null, null, null, null, null, null, null, false, null, null, null, null, null, this.enabled, false, false, false, false, null, null, null, summary, this.enabled, false, null, null, null, false, false, false, false, null, null, null, false, null, null, 0.0f, 0, false, false, 0, 0, false, false, false, null, null, false, null, false, false, false, false, false, null, -12599297, -1, 15));
        return ri.F_2.a;
    }

}
