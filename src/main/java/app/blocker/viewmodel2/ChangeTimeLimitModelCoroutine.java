package app.blocker.viewmodel2;

import Ri.G_2;

import c0.a1_2;

import ri.F_2;

import app.schedule.TimeSlot;

/**
 * Replaces the time slot in the UI state with the captured one. Every other field keeps its value.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.viewmodels.GBlockerViewModel$changeTimeLimitModel$1", f = "GBlockerViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangeTimeLimitModelCoroutine extends xi.i_2 implements Fi.p_2 {
    public final TimeSlot timeLimitModel;
    public final GBlockerViewModel viewModel;

    public ChangeTimeLimitModelCoroutine(GBlockerViewModel gBlockerViewModel, TimeSlot timeSlot, vi.d_2<? super ChangeTimeLimitModelCoroutine> continuation) {
        super(2, (vi.d_2) continuation);
        this.viewModel = gBlockerViewModel;
        this.timeLimitModel = timeSlot;
    }

    @Override
    public final vi.d_2<F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<F_2>) (vi.d_2) new ChangeTimeLimitModelCoroutine(this.viewModel, this.timeLimitModel, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ChangeTimeLimitModelCoroutine) (Object) create((G_2) obj, (vi.d_2) continuation)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        a1_2 mutableStateFlow = this.viewModel.uiState;
        // Mask 2097151 is 4194303 minus 2097152. Only the top bit, bit 21, is clear, so only the
        // last argument is replaced. A null slot is stored as given.
        TimeSlot timeSlot = this.timeLimitModel;
        // set bits in the mask keep the current value of that field
        mutableStateFlow.setValue(BlockerState.copy((BlockerState) mutableStateFlow.getValue(), null, null, false, false, false, null, null, null, null, null, false, false, null, null, null, null, false, false, false, false, timeSlot, 2097151));
        return F_2.a;
    }
}
