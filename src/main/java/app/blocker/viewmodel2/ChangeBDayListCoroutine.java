package app.blocker.viewmodel2;

import Ri.G_2;

import c0.a1_2;

import java.util.List;

import ri.F_2;

import app.schedule.DaySchedule;

/**
 * Replaces the day schedule list in the UI state with the captured list. Every other field keeps
 * its value.
 */
@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.viewmodels.GBlockerViewModel$changeBDayList$1", f = "GBlockerViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangeBDayListCoroutine extends xi.i_2 implements Fi.p_2 {
    public final List<DaySchedule> bDayList;
    public final GBlockerViewModel viewModel;

    public ChangeBDayListCoroutine(GBlockerViewModel gBlockerViewModel, List<DaySchedule> list, vi.d_2<? super ChangeBDayListCoroutine> continuation) {
        super(2, (vi.d_2) continuation);
        this.viewModel = gBlockerViewModel;
        this.bDayList = list;
    }

    @Override
    public final vi.d_2<F_2> create(Object obj, vi.d_2<?> continuation) {
        return (vi.d_2<F_2>) (vi.d_2) new ChangeBDayListCoroutine(this.viewModel, this.bDayList, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ChangeBDayListCoroutine) (Object) create((G_2) obj, (vi.d_2) continuation)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutineSingletons = wi.a_2.COROUTINE_SUSPENDED;
        ri.r_2.b(obj);
        a1_2 mutableStateFlow = this.viewModel.uiState;
        // Mask 4194047 is 4194303 minus 256. Only bit 8 is clear, so only the list argument is
        // replaced. A null or empty list is stored as given, with no check here.
        List<DaySchedule> list = this.bDayList;
        // set bits in the mask keep the current value of that field
        mutableStateFlow.setValue(BlockerState.copy((BlockerState) mutableStateFlow.getValue(), null, null, false, false, false, null, null, null, list, null, false, false, null, null, null, null, false, false, false, false, null, 4194047));
        return F_2.a;
    }
}
