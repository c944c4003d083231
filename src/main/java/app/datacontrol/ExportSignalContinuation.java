package app.datacontrol;

import Ri.G_2;

import c0.a1_2;

import ri.F_2;

@xi.e_2(
        c = "com.veldelix.focs.feature_focs.presentation.features.options.settings.data_control.viewmodels.DataControlViewModel$exportSignal$1",
        f = "DataControlViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class ExportSignalContinuation extends xi.i_2 implements Fi.p_2 {
    public final DataControlViewModel this$0;
    public final boolean $hasData;

    public ExportSignalContinuation(DataControlViewModel viewModel, vi.d_2 continuation, boolean z) {
        super(2, continuation);
        this.this$0 = viewModel;
        this.$hasData = z;
    }

    @Override
    public final vi.d_2<F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<F_2>) (vi.d_2) new ExportSignalContinuation(this.this$0, continuation, this.$hasData);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExportSignalContinuation) (Object) create((G_2) obj, (vi.d_2) obj2)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        a1_2 mutableStateFlow = this.this$0.uiState;
        DataControlState value = (DataControlState) mutableStateFlow.getValue();
        boolean hasData = this.$hasData;
        si.t_2 emptyList = si.t_2.a;
        // The first mask clears bits 12, 14, 22, 24 and 25, and 1923 clears bits 2 to 6 of the
        // second. That makes ten fields overwritten: the hasData flag, the empty string, five
        // empty lists and three others with the values passed.
        mutableStateFlow.setValue(DataControlState.copy$default(value, null, null, null, false, false, false, false, false, false, false, hasData, false, false, false, false, null, null, null, null, false, "", false, 0, false, null, false, 0, 0, emptyList, emptyList, emptyList, emptyList, emptyList, false, false, null, null, -54546433, 1923));
        return F_2.a;
    }
}
