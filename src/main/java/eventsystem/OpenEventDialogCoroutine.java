/*
 * Opens or closes the event dialog in the EventSystemViewModel UI state and resets the four
 * progress counters. invokeSuspend copies the current EventSystemState with $visible in the dialog
 * slot and $message in the slot that the other copies fill from getEventType(). It then sets
 * totalCounter and retryCounter to the event list's size, and pendingCounter and errorCounter to
 * 0. create and invoke rebuild the coroutine with the same arguments before running it once.
 */
package eventsystem;


import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.options.event_system.EventSystemViewModel$openEventDialog$1", f = "EventSystemViewModel.kt", l = {}, m = "invokeSuspend")
public final class OpenEventDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $message;
    public final boolean $visible;
    public final EventSystemViewModel viewModel;

    public OpenEventDialogCoroutine(EventSystemViewModel eventSystemViewModel, boolean visible, String message, Continuation<? super OpenEventDialogCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = eventSystemViewModel;
        this.$visible = visible;
        this.$message = message;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        boolean visible = this.$visible;
        String message = this.$message;
        return (Continuation<Unit>) (Continuation) new OpenEventDialogCoroutine(this.viewModel, visible, message, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((OpenEventDialogCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke always passes Unit, so this rethrow acts only on a failure resumed into the
        // coroutine.
        ResultKt.throwOnFailure(result);
        EventSystemViewModel eventSystemViewModel = this.viewModel;
        MutableState uiState = eventSystemViewModel.getUiState();
        EventSystemState eventSystemState = (EventSystemState) uiState.getValue();
        boolean visible = this.$visible;
        String message = this.$message;
        // Every other field, including the event list, is read back from eventSystemState, so only
        // the dialog and type slots change.
        uiState.setValue(eventSystemState.copy(eventSystemState.getEventList(), eventSystemState.getBackgroundTaskFileWritten(), eventSystemState.getBackgroundTaskFileLoading(), eventSystemState.getMaxTaskSize(), eventSystemState.getMaxReelTaskSize(), eventSystemState.getCurrentTaskSize(), eventSystemState.getCurrentReelTaskSize(), eventSystemState.getLastDeleteSize(), eventSystemState.getEventSignal(), visible, eventSystemState.getEventProcessing(), message, eventSystemState.getSelectAllSignal(), eventSystemState.getDeleteStatusAnimation(), eventSystemState.getUpdateEmit(), eventSystemState.getTransactionActive(), eventSystemState.isThemeChanged(), eventSystemState.isToastShown(), eventSystemState.getEventMessage()));
        MutableStateFlow<Integer> totalCounter = eventSystemViewModel.totalCounter;
        // The size is read after the setValue above. Because the list is carried over unchanged,
        // this read and the one for retryCounter give the same count.
        int size = ((EventSystemState) uiState.getValue()).getEventList().size();
        // Example: with five events listed, totalCounter and retryCounter become 5, while
        // pendingCounter and errorCounter become 0.
        totalCounter.setValue(size);
        eventSystemViewModel.pendingCounter.setValue(0);
        MutableStateFlow<Integer> retryCounter = eventSystemViewModel.retryCounter;
        size = ((EventSystemState) uiState.getValue()).getEventList().size();
        retryCounter.setValue(size);
        eventSystemViewModel.errorCounter.setValue(0);
        return Unit.INSTANCE;
    }
}
