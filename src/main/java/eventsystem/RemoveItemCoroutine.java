/*
 * Removes one event name from the EventSystemViewModel UI state's list. invokeSuspend appends the
 * current event list to the caller's $items and drops $item if present. It then stores $items as
 * the new list with the select-all flag cleared. create and invoke rebuild the coroutine with the
 * same list, view model and item before running it once.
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

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.options.event_system.EventSystemViewModel$removeItem$1", f = "EventSystemViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemoveItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $item;
    public final ArrayList<String> $items;
    public final EventSystemViewModel viewModel;

    public RemoveItemCoroutine(ArrayList<String> items, EventSystemViewModel eventSystemViewModel, String item, Continuation<? super RemoveItemCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$items = items;
        this.viewModel = eventSystemViewModel;
        this.$item = item;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        ArrayList<String> items = this.$items;
        EventSystemViewModel eventSystemViewModel = this.viewModel;
        String item = this.$item;
        return (Continuation<Unit>) (Continuation) new RemoveItemCoroutine(items, eventSystemViewModel, item, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RemoveItemCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MutableState uiState = this.viewModel.getUiState();
        ArrayList<String> eventList = ((EventSystemState) uiState.getValue()).getEventList();
        // This changes the caller's list in place, and any earlier contents of $items stay in
        // front of the appended entries.
        this.$items.addAll(eventList);
        String item = this.$item;
        // ArrayList.remove(Object) drops only the first match, compared with equals. For example,
        // removing a from [a, b, a] gives [b, a], and an absent item leaves the list unchanged.
        if (this.$items.contains(item)) {
            this.$items.remove(item);
        }
        EventSystemState eventSystemState = (EventSystemState) uiState.getValue();
        // The state is read again after the list work; only the list and the select-all slot, set
        // to false, differ from it.
        uiState.setValue(eventSystemState.copy(this.$items, eventSystemState.getBackgroundTaskFileWritten(), eventSystemState.getBackgroundTaskFileLoading(), eventSystemState.getMaxTaskSize(), eventSystemState.getMaxReelTaskSize(), eventSystemState.getCurrentTaskSize(), eventSystemState.getCurrentReelTaskSize(), eventSystemState.getLastDeleteSize(), eventSystemState.getEventSignal(), eventSystemState.getEventDialogWindow(), eventSystemState.getEventProcessing(), eventSystemState.getEventType(), false, eventSystemState.getDeleteStatusAnimation(), eventSystemState.getUpdateEmit(), eventSystemState.getTransactionActive(), eventSystemState.isThemeChanged(), eventSystemState.isToastShown(), eventSystemState.getEventMessage()));
        return Unit.INSTANCE;
    }
}
