package app.blocker.viewmodel2;

import Ri.G_2;

import c0.a1_2;

import ri.F_2;

/**
 * Replaces one string field of the UI state with the captured text. Every other field keeps its
 * value.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.viewmodels.GBlockerViewModel$changeRulesType$1", f = "GBlockerViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangeRulesTypeCoroutine extends xi.i_2 implements Fi.p_2 {
    public final String rulesType;
    public final GBlockerViewModel viewModel;

    public ChangeRulesTypeCoroutine(GBlockerViewModel gBlockerViewModel, String str, vi.d_2<? super ChangeRulesTypeCoroutine> continuation) {
        super(2, (vi.d_2) continuation);
        this.viewModel = gBlockerViewModel;
        this.rulesType = str;
    }

    @Override
    public final vi.d_2<F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<F_2>) (vi.d_2) new ChangeRulesTypeCoroutine(this.viewModel, this.rulesType, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ChangeRulesTypeCoroutine) (Object) create((G_2) obj, (vi.d_2) continuation)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        a1_2 mutableStateFlow = this.viewModel.uiState;
        // Mask 4128767 is 4194303 minus 65536, so only bit 16 is clear and exactly one field is
        // replaced. A null or empty string is stored as given.
        String str = this.rulesType;
        // set bits in the mask keep the current value of that field
        mutableStateFlow.setValue(BlockerState.copy((BlockerState) mutableStateFlow.getValue(), null, null, false, false, false, null, null, null, null, null, false, false, null, null, null, str, false, false, false, false, null, 4128767));
        return F_2.a;
    }
}
