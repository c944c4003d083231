package app.blocker.viewmodel2;

import Ri.G_2;

import c0.a1_2;

import ri.F_2;

/**
 * Replaces one string field of the UI state with the captured text. Every other field keeps its
 * value.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.viewmodels.GBlockerViewModel$changeRulesTitleInfo$1", f = "GBlockerViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangeRulesTitleInfoCoroutine extends xi.i_2 implements Fi.p_2 {
    public final String rulesTitleInfo;
    public final GBlockerViewModel viewModel;

    public ChangeRulesTitleInfoCoroutine(GBlockerViewModel gBlockerViewModel, String str, vi.d_2<? super ChangeRulesTitleInfoCoroutine> continuation) {
        super(2, (vi.d_2) continuation);
        this.viewModel = gBlockerViewModel;
        this.rulesTitleInfo = str;
    }

    @Override
    public final vi.d_2<F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<F_2>) (vi.d_2) new ChangeRulesTitleInfoCoroutine(this.viewModel, this.rulesTitleInfo, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ChangeRulesTitleInfoCoroutine) (Object) create((G_2) obj, (vi.d_2) continuation)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        a1_2 mutableStateFlow = this.viewModel.uiState;
        // Mask 4177919 is 4194303 minus 16384, so only bit 14 is clear and exactly one field is
        // replaced. A null or empty string is stored as given, with no check here.
        String str = this.rulesTitleInfo;
        // set bits in the mask keep the current value of that field
        mutableStateFlow.setValue(BlockerState.copy((BlockerState) mutableStateFlow.getValue(), null, null, false, false, false, null, null, null, null, null, false, false, null, str, null, null, false, false, false, false, null, 4177919));
        return F_2.a;
    }
}
