package eventsystem;

import C.z_2;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Resets all four counters to 0, then updates the UI state.
 */
@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.options.event_system.EventSystemViewModel$openEventSignal$1", f = "EventSystemViewModel.kt", l = {}, m = "invokeSuspend")
public final class OpenEventSignalCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventSystemViewModel viewModel;

    public OpenEventSignalCoroutine(EventSystemViewModel eventSystemViewModel, Continuation<? super OpenEventSignalCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = eventSystemViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OpenEventSignalCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OpenEventSignalCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        EventSystemViewModel eventSystemViewModel = this.viewModel;
        // The counters are cleared before the state change, so anything reacting to the state
        // never sees old counts.
        z_2.l(0, eventSystemViewModel.totalCounter, null);
        z_2.l(0, eventSystemViewModel.pendingCounter, null);
        z_2.l(0, eventSystemViewModel.retryCounter, null);
        z_2.l(0, eventSystemViewModel.errorCounter, null);
        MutableState uiState = eventSystemViewModel.uiState;
        EventSystemState eventSystemState = (EventSystemState) uiState.getValue();
        // The message here is an empty string rather than null. Together with the mask, this
        // decides which fields are replaced.
        uiState.setValue(EventSystemState.copy$default(eventSystemState, null, false, false, 0, 0, 0, 0, 0, true, false, false, "", false, false, false, false, 45063));
        return Unit.INSTANCE;
    }
}
