package eventsystem;

import C.z_2;

import Fi.p_2;

import Ri.G_2;

import Ui.l0_2;

import c0.a1_2;

import ri.F_2;
import ri.r_2;

import app.coroutine.context.d_2;

import xi.e_2;
import xi.i_2;

/**
 * Shows or hides the event dialog with a message, then sets the four counters.
 */
@e_2(c = "com.veldelix.focs.feature_focs.presentation.features.options.event_system.EventSystemViewModel$openEventDialog$1", f = "EventSystemViewModel.kt", l = {}, m = "invokeSuspend")
public final class OpenEventDialogCoroutine extends i_2 implements p_2 {
    public final String $message;
    public final boolean $visible;
    public final EventSystemViewModel viewModel;

    public OpenEventDialogCoroutine(EventSystemViewModel eventSystemViewModel, boolean visible, String message, d_2<? super OpenEventDialogCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.viewModel = eventSystemViewModel;
        this.$visible = visible;
        this.$message = message;
    }

    @Override
    public final d_2<F_2> create(Object value, d_2<?> continuation) {
        // The captured values are copied into the new instance so each start sees the same
        // arguments.
        boolean visible = this.$visible;
        String message = this.$message;
        return (d_2<F_2>) (d_2) new OpenEventDialogCoroutine(this.viewModel, visible, message, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OpenEventDialogCoroutine) (Object) this.create((G_2) scope, (d_2) continuation)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r_2.b(result);
        EventSystemViewModel eventSystemViewModel = this.viewModel;
        a1_2 uiState = eventSystemViewModel.uiState;
        EventSystemState eventSystemState = (EventSystemState) uiState.getValue();
        boolean visible = this.$visible;
        String message = this.$message;
        // Only the arguments the mask leaves clear take effect. The others keep the values from
        // eventSystemState.
        uiState.setValue(EventSystemState.copy$default(eventSystemState, null, false, false, 0, 0, 0, 0, 0, false, visible, false, message, false, false, false, false, 62975));
        l0_2 totalCounter = eventSystemViewModel.totalCounter;
        // The size is read after setValue, so it reflects the state just written. With 3 events,
        // total and retry become 3 while pending and error become 0.
        int size = ((EventSystemState) uiState.getValue()).eventList.size();
        z_2.l(size, totalCounter, null);
        z_2.l(0, eventSystemViewModel.pendingCounter, null);
        l0_2 retryCounter = eventSystemViewModel.retryCounter;
        size = ((EventSystemState) uiState.getValue()).eventList.size();
        z_2.l(size, retryCounter, null);
        z_2.l(0, eventSystemViewModel.errorCounter, null);
        return F_2.a;
    }
}
