package app.datacontrol;

import Ri.G_2;

import c0.a1_2;

import ri.F_2;

@xi.e_2(
        c = "com.veldelix.focs.feature_focs.presentation.features.options.settings.data_control.viewmodels.DataControlViewModel$exportFCEncryptedSignal$1",
        f = "DataControlViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class ExportFcEncryptedContinuation extends xi.i_2 implements Fi.p_2 {
    public final DataControlViewModel this$0;
    public final boolean $encrypted;

    public ExportFcEncryptedContinuation(DataControlViewModel viewModel, vi.d_2 continuation, boolean z) {
        super(2, continuation);
        this.this$0 = viewModel;
        this.$encrypted = z;
    }

    @Override
    public final vi.d_2<F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<F_2>) (vi.d_2) new ExportFcEncryptedContinuation(this.this$0, continuation, this.$encrypted);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExportFcEncryptedContinuation) (Object) create((G_2) obj, (vi.d_2) obj2)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        a1_2 mutableStateFlow = this.this$0.uiState;
        // Mask -268435457 clears only bit 28, so $encrypted is the single field written and all
        // others are kept.
        mutableStateFlow.setValue(DataControlState.copy$default((DataControlState) mutableStateFlow.getValue(), null, null, null, false, false, false, false, false, false, false, false, false, false, false, false, null, null, null, null, false, null, false, 0, this.$encrypted, null, false, 0, 0, null, null, null, null, null, false, false, null, null, -268435457, 2047));
        return F_2.a;
    }
}
