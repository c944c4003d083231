package eventsystem;

import C.z_2;

import Fi.p_2;

import Ri.G_2;

import c0.a1_2;

import ri.F_2;
import ri.r_2;

import app.coroutine.context.d_2;

import xi.e_2;
import xi.i_2;

/**
 * Resets all four counters to 0, then updates the UI state.
 */
@e_2(c = "com.veldelix.focs.feature_focs.presentation.features.options.event_system.EventSystemViewModel$openEventSignal$1", f = "EventSystemViewModel.kt", l = {}, m = "invokeSuspend")
public final class OpenEventSignalCoroutine extends i_2 implements p_2 {
    public final EventSystemViewModel viewModel;

    public OpenEventSignalCoroutine(EventSystemViewModel eventSystemViewModel, d_2<? super OpenEventSignalCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.viewModel = eventSystemViewModel;
    }

    @Override
    public final d_2<F_2> create(Object value, d_2<?> continuation) {
        return (d_2<F_2>) (d_2) new OpenEventSignalCoroutine(this.viewModel, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OpenEventSignalCoroutine) (Object) this.create((G_2) scope, (d_2) continuation)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r_2.b(result);
        EventSystemViewModel eventSystemViewModel = this.viewModel;
        // The counters are cleared before the state change, so anything reacting to the state
        // never sees old counts.
        z_2.l(0, eventSystemViewModel.totalCounter, null);
        z_2.l(0, eventSystemViewModel.pendingCounter, null);
        z_2.l(0, eventSystemViewModel.retryCounter, null);
        z_2.l(0, eventSystemViewModel.errorCounter, null);
        a1_2 uiState = eventSystemViewModel.uiState;
        EventSystemState eventSystemState = (EventSystemState) uiState.getValue();
        // The message here is an empty string rather than null. Together with the mask, this
        // decides which fields are replaced.
        uiState.setValue(EventSystemState.copy$default(eventSystemState, null, false, false, 0, 0, 0, 0, 0, true, false, false, "", false, false, false, false, 45063));
        return F_2.a;
    }
}
