/*
 * Sets the processing flag in the EventSystemViewModel UI state to the given value. invokeSuspend
 * reads the current EventSystemState and writes a copy in which only the eleventh field takes
 * $enabled; that is the slot the other copies fill from getEventProcessing(). create and invoke
 * rebuild the coroutine around the same view model and flag and run it once, with no suspension
 * point.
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

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.options.event_system.EventSystemViewModel$startEventProcess$1", f = "EventSystemViewModel.kt", l = {}, m = "invokeSuspend")
public final class StartEventProcessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The value is written as given, so false turns processing off just as true turns it on; the
    // view model's counters are left untouched.
    public final boolean $enabled;
    public final EventSystemViewModel viewModel;

    public StartEventProcessCoroutine(EventSystemViewModel eventSystemViewModel, boolean enabled, Continuation<? super StartEventProcessCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = eventSystemViewModel;
        this.$enabled = enabled;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StartEventProcessCoroutine(this.viewModel, this.$enabled, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StartEventProcessCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke always resumes with Unit, so this throws only if a failure is resumed into the
        // coroutine.
        ResultKt.throwOnFailure(result);
        EventSystemViewModel eventSystemViewModel = this.viewModel;
        MutableState uiState = eventSystemViewModel.getUiState();
        EventSystemState eventSystemState = (EventSystemState) uiState.getValue();
        boolean enabled = this.$enabled;
        // Every other argument, including the event list and the select-all signal, is read back
        // from eventSystemState, so the remaining fields stay as they were.
        uiState.setValue(eventSystemState.copy(eventSystemState.getEventList(), eventSystemState.getBackgroundTaskFileWritten(), eventSystemState.getBackgroundTaskFileLoading(), eventSystemState.getMaxTaskSize(), eventSystemState.getMaxReelTaskSize(), eventSystemState.getCurrentTaskSize(), eventSystemState.getCurrentReelTaskSize(), eventSystemState.getLastDeleteSize(), eventSystemState.getEventSignal(), eventSystemState.getEventDialogWindow(), enabled, eventSystemState.getEventType(), eventSystemState.getSelectAllSignal(), eventSystemState.getDeleteStatusAnimation(), eventSystemState.getUpdateEmit(), eventSystemState.getTransactionActive(), eventSystemState.isThemeChanged(), eventSystemState.isToastShown(), eventSystemState.getEventMessage()));
        return Unit.INSTANCE;
    }
}
