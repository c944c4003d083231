/*
 * Replaces the event list in the EventSystemViewModel UI state with a given list and raises the
 * select-all flag. invokeSuspend reads the current EventSystemState and writes a copy in which
 * only two fields differ: the list becomes $items and the select-all slot becomes true. create and
 * invoke rebuild the coroutine around the same view model and list and run it straight through.
 */
package eventsystem;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.options.event_system.EventSystemViewModel$addItemAll$1", f = "EventSystemViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddItemAllCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // This list is used as the whole new event list; it is not merged with the existing one.
    public final ArrayList<String> $items;
    public final EventSystemViewModel viewModel;

    public AddItemAllCoroutine(EventSystemViewModel eventSystemViewModel, ArrayList<String> items, Continuation<? super AddItemAllCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = eventSystemViewModel;
        this.$items = items;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddItemAllCoroutine(this.viewModel, this.$items, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AddItemAllCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        EventSystemViewModel eventSystemViewModel = this.viewModel;
        MutableState uiState = eventSystemViewModel.getUiState();
        EventSystemState eventSystemState = (EventSystemState) uiState.getValue();
        // The thirteenth copy argument is the slot that the other copies fill from
        // getSelectAllSignal(). Passing true there, while reading every other field back from
        // eventSystemState, keeps the rest of the state as it was.
        uiState.setValue(eventSystemState.copy(this.$items, eventSystemState.getBackgroundTaskFileWritten(), eventSystemState.getBackgroundTaskFileLoading(), eventSystemState.getMaxTaskSize(), eventSystemState.getMaxReelTaskSize(), eventSystemState.getCurrentTaskSize(), eventSystemState.getCurrentReelTaskSize(), eventSystemState.getLastDeleteSize(), eventSystemState.getEventSignal(), eventSystemState.getEventDialogWindow(), eventSystemState.getEventProcessing(), eventSystemState.getEventType(), true, eventSystemState.getDeleteStatusAnimation(), eventSystemState.getUpdateEmit(), eventSystemState.getTransactionActive(), eventSystemState.isThemeChanged(), eventSystemState.isToastShown(), eventSystemState.getEventMessage()));
        return Unit.INSTANCE;
    }
}
