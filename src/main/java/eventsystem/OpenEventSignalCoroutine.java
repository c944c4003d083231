/*
 * Resets the event system to a fresh signalled state. invokeSuspend zeroes the view model's four
 * counters. It then copies the UI state with the five size fields at 0, the event signal raised,
 * the dialog and processing flags cleared, an empty event type and the update-emit slot set to
 * false. The list and the remaining fields are kept. create and invoke rebuild the coroutine
 * around the same view model before running it once.
 */
package eventsystem;


import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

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
        // The counters are cleared first, and here they are all set to zero rather than tied to
        // the list size.
        eventSystemViewModel.totalCounter.setValue(0);
        eventSystemViewModel.pendingCounter.setValue(0);
        eventSystemViewModel.retryCounter.setValue(0);
        eventSystemViewModel.errorCounter.setValue(0);
        MutableState uiState = eventSystemViewModel.getUiState();
        EventSystemState eventSystemState = (EventSystemState) uiState.getValue();
        // Order matters because the arguments are positional: the fourth to eighth are the max,
        // current and last-delete sizes, the ninth is the signal (true) and the fifteenth is the
        // update-emit slot (false).
        uiState.setValue(eventSystemState.copy(eventSystemState.getEventList(), eventSystemState.getBackgroundTaskFileWritten(), eventSystemState.getBackgroundTaskFileLoading(), 0, 0, 0, 0, 0, true, false, false, "", eventSystemState.getSelectAllSignal(), eventSystemState.getDeleteStatusAnimation(), false, eventSystemState.getTransactionActive(), eventSystemState.isThemeChanged(), eventSystemState.isToastShown(), eventSystemState.getEventMessage()));
        return Unit.INSTANCE;
    }
}
