package focs.explorer.viewmodel;

import v6.NetworkMonitor;

/**
 * Coroutine body for checkAndPostNetworkStatus. It has no suspension point, so each run finishes
 * within a single invokeSuspend call.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.viewmodels.FocsExplorerViewModel$checkAndPostNetworkStatus$1", f = "FocsExplorerViewModel.kt", l = {}, m = "invokeSuspend")
public final class CheckAndPostNetworkStatus extends xi.i_2 implements Fi.p_2 {
    public final FocsExplorerViewModel viewModel;

    public CheckAndPostNetworkStatus(FocsExplorerViewModel viewModel, vi.d_2<? super CheckAndPostNetworkStatus> continuation) {
        super(2, (vi.d_2) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final vi.d_2<ri.F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<ri.F_2>) (vi.d_2) new CheckAndPostNetworkStatus(viewModel, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CheckAndPostNetworkStatus) (Object) create(coroutineScope, (vi.d_2) continuation)).invokeSuspend(ri.F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSuspended = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        // This cast throws ClassCastException if aiService holds a monitor of any other type.
        NetworkMonitor networkMonitor = (NetworkMonitor) viewModel.aiService.networkMonitor;
        networkMonitor.checkStatus();
        return ri.F_2.a;
    }

}
