/*
 * Replaces the event list in the EventSystemViewModel UI state with a given list and clears the
 * select-all flag. invokeSuspend reads the current EventSystemState and writes a copy in which
 * only two fields differ: the list, set to $items, and the select-all slot, set to false. create
 * and invoke rebuild the coroutine around the same view model and list and run it straight
 * through.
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

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.options.event_system.EventSystemViewModel$removeItemAll$1", f = "EventSystemViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemoveItemAllCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // This list is used as the whole new list, without being merged with or filtered against the
    // existing one, so an empty list becomes the new event list.
    public final ArrayList<String> $items;
    public final EventSystemViewModel viewModel;

    public RemoveItemAllCoroutine(EventSystemViewModel eventSystemViewModel, ArrayList<String> items, Continuation<? super RemoveItemAllCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = eventSystemViewModel;
        this.$items = items;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RemoveItemAllCoroutine(this.viewModel, this.$items, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RemoveItemAllCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows only if the coroutine is resumed with a failure; the Unit from invoke goes
        // straight through.
        ResultKt.throwOnFailure(result);
        EventSystemViewModel eventSystemViewModel = this.viewModel;
        MutableState uiState = eventSystemViewModel.getUiState();
        EventSystemState eventSystemState = (EventSystemState) uiState.getValue();
        // Apart from the first argument and the thirteenth, every argument is read back from
        // eventSystemState. The thirteenth is false here, where AddItemAllCoroutine passes true.
        uiState.setValue(eventSystemState.copy(this.$items, eventSystemState.getBackgroundTaskFileWritten(), eventSystemState.getBackgroundTaskFileLoading(), eventSystemState.getMaxTaskSize(), eventSystemState.getMaxReelTaskSize(), eventSystemState.getCurrentTaskSize(), eventSystemState.getCurrentReelTaskSize(), eventSystemState.getLastDeleteSize(), eventSystemState.getEventSignal(), eventSystemState.getEventDialogWindow(), eventSystemState.getEventProcessing(), eventSystemState.getEventType(), false, eventSystemState.getDeleteStatusAnimation(), eventSystemState.getUpdateEmit(), eventSystemState.getTransactionActive(), eventSystemState.isThemeChanged(), eventSystemState.isToastShown(), eventSystemState.getEventMessage()));
        return Unit.INSTANCE;
    }
}
