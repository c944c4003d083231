package eventsystem;

import Fi.p_2;

import Ri.G_2;

import c0.a1_2;

import ri.F_2;
import ri.r_2;

import app.coroutine.context.d_2;

import xi.e_2;
import xi.i_2;

/**
 * Publishes the enabled flag for the event process. All other fields keep their current values.
 */
@e_2(c = "com.veldelix.focs.feature_focs.presentation.features.options.event_system.EventSystemViewModel$startEventProcess$1", f = "EventSystemViewModel.kt", l = {}, m = "invokeSuspend")
public final class StartEventProcessCoroutine extends i_2 implements p_2 {
    public final boolean $enabled;
    public final EventSystemViewModel viewModel;

    public StartEventProcessCoroutine(EventSystemViewModel eventSystemViewModel, boolean enabled, d_2<? super StartEventProcessCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.viewModel = eventSystemViewModel;
        this.$enabled = enabled;
    }

    @Override
    public final d_2<F_2> create(Object value, d_2<?> continuation) {
        return (d_2<F_2>) (d_2) new StartEventProcessCoroutine(this.viewModel, this.$enabled, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StartEventProcessCoroutine) (Object) this.create((G_2) scope, (d_2) continuation)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r_2.b(result);
        EventSystemViewModel eventSystemViewModel = this.viewModel;
        a1_2 uiState = eventSystemViewModel.uiState;
        EventSystemState eventSystemState = (EventSystemState) uiState.getValue();
        boolean enabled = this.$enabled;
        // Changing the mask or moving enabled to another argument position would update a
        // different field.
        uiState.setValue(EventSystemState.copy$default(eventSystemState, null, false, false, 0, 0, 0, 0, 0, false, false, enabled, null, false, false, false, false, 64511));
        return F_2.a;
    }
}
