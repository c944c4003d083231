package focs.explorer.viewmodel;

import c0.a1_2;

/**
 * Records in uiState whether the page has been scrolled.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.viewmodels.FocsExplorerViewModel$scrollSignal$1", f = "FocsExplorerViewModel.kt", l = {}, m = "invokeSuspend")
public final class ScrollSignal extends xi.i_2 implements Fi.p_2 {
    public final FocsExplorerViewModel viewModel;
    public final   boolean scrolled;

    public ScrollSignal(FocsExplorerViewModel viewModel, vi.d_2 continuation,  boolean scrolled) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.scrolled = scrolled;

    }

    @Override
    public final vi.d_2<ri.F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new ScrollSignal(viewModel, continuation, scrolled);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ScrollSignal) (Object) create(coroutineScope, (vi.d_2) continuation)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSuspended = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        a1_2 mutableStateFlow = viewModel.uiState;
        FocsExplorerState oldUiState = (FocsExplorerState) mutableStateFlow.getValue();
        // 4194304 = 2^22, so -4194305 clears only bit 22 and scrolled is the only field written.
        // The state is read and written back with no suspension in between.
        mutableStateFlow.setValue(FocsExplorerState.copy$default(oldUiState, null, null, null, null, null, null, null, null, false, null, null, null, null, null, false, scrolled, false, false, false, null, null, null, null, false, false, null, null, null, false, false, false, false, null, null, null, false, null, null, 0.0f, 0, false, false, 0, 0, false, false, false, null, null, false, null, false, false, false, false, false, null, -32769, -1, 15));
        return ri.F_2.a;
    }

}
