package focs.explorer.viewmodel;

import c0.a1_2;

/**
 * Takes no input, so every run writes the same fixed value into one field of uiState.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.viewmodels.FocsExplorerViewModel$saveWebPageSummary$1", f = "FocsExplorerViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveWebPageSummary extends xi.i_2 implements Fi.p_2 {
    public final FocsExplorerViewModel viewModel;

    public SaveWebPageSummary(FocsExplorerViewModel viewModel,  vi.d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;

    }

    @Override
    public final vi.d_2<ri.F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new SaveWebPageSummary(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SaveWebPageSummary) (Object) create(coroutineScope, (vi.d_2) continuation)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSuspended = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        a1_2 _uiState = viewModel.uiState;
        FocsExplorerState fsState = (FocsExplorerState) _uiState.getValue();
        // 134217728 = 2^27, so -134217729 clears only bit 27. That field receives the null or
        // false passed for it, which resets it, and all other fields are kept.
        _uiState.setValue(FocsExplorerState.copy$default(
          fsState, null,
          null, null, null,
          null, null, null, null, false,
          null, null, null, null,
          null, false, false, false,
          false, false,null, null,
          null, null, false, false, null,
          null, null, false, false, false,
          false,null, null, null, false,
          null,null, 0.0f, 0, false,
          false, 0, 0, false, false,
          false, null, null, false,
          null, false, false, false,
          false, false, null, -1048577, -1, 15));
        return ri.F_2.a;
    }

}
