package app.blocker.viewmodel2;

import Ri.G_2;

import c0.a1_2;

import ri.F_2;

/**
 * Sets one boolean flag in the UI state to the value captured at construction. Nothing else in the
 * state changes.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.viewmodels.GBlockerViewModel$changeActive$1", f = "GBlockerViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangeActiveCoroutine extends xi.i_2 implements Fi.p_2 {
    public final boolean active;
    public final GBlockerViewModel viewModel;

    public ChangeActiveCoroutine(GBlockerViewModel gBlockerViewModel, vi.d_2 continuation, boolean active) {
        super(2, continuation);
        this.viewModel = gBlockerViewModel;
        this.active = active;
    }

    @Override
    public final vi.d_2<F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<F_2>) (vi.d_2) new ChangeActiveCoroutine(this.viewModel, continuation, this.active);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ChangeActiveCoroutine) (Object) create((G_2) obj, (vi.d_2) continuation)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        a1_2 mutableStateFlow = this.viewModel.uiState;
        // Mask 3145727 is 4194303 minus 1048576, so only bit 20 is clear and exactly one field
        // takes a passed value. The other false arguments are ignored because their bits stay set.
        boolean active = this.active;
        // set bits in the mask keep the current value of that field
        mutableStateFlow.setValue(BlockerState.copy((BlockerState) mutableStateFlow.getValue(), null, null, false, false, false, null, null, null, null, null, false, false, null, null, null, null, false, false, false, active, null, 3145727));
        return F_2.a;
    }
}
