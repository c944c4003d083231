package focs.explorer.viewmodel;

import android.os.Bundle;

import c0.a1_2;

/**
 * Stores the given Bundle in uiState and leaves every other field as it was.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.viewmodels.FocsExplorerViewModel$saveWebPage$1", f = "FocsExplorerViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveWebPage extends xi.i_2 implements Fi.p_2 {
    public final  FocsExplorerViewModel viewModel;
    public final  Bundle bundle;

    public SaveWebPage(FocsExplorerViewModel viewModel,  Bundle bundle,  vi.d_2<? super SaveWebPage> continuation) {
        super(2, (vi.d_2) continuation);
        this.viewModel = viewModel;
        this.bundle = bundle;

    }

    @Override
    public final vi.d_2<ri.F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new SaveWebPage(this.viewModel, this.bundle, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SaveWebPage) (Object) create(coroutineScope, (vi.d_2) continuation)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSuspended = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        a1_2 _uiState = viewModel.uiState;
        FocsExplorerState fsState = (FocsExplorerState) _uiState.getValue();
        // 67108864 = 2^26, so -67108865 clears only bit 26 and the bundle is the only field
        // replaced. SaveWebPageSummary uses the neighbouring bit 27.
        _uiState.setValue(FocsExplorerState.copy$default(
          fsState, null, null, null, null, null, null, null,
          null, false, null, null, null, null,
          null, false, false, false, false, false, this.bundle,
          null, null, null, false, false, null, null, null,
          false, false, false, false, null, null, null, false, null, null,
          0.0f, 0, false, false, 0, 0, false, false, false,
          null, null, false, null, false, false,
          false, false, false, null, -524289, -1, 15));
        return ri.F_2.a;
    }

}
