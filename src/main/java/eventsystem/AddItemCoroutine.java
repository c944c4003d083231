package eventsystem;

import Fi.p_2;

import Ri.G_2;

import c0.a1_2;

import java.util.ArrayList;

import ri.F_2;
import ri.r_2;

import app.coroutine.context.d_2;

import xi.e_2;
import xi.i_2;

/**
 * Adds an item to the event list if it is absent and publishes the result.
 */
@e_2(c = "com.veldelix.focs.feature_focs.presentation.features.options.event_system.EventSystemViewModel$addItem$1", f = "EventSystemViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddItemCoroutine extends i_2 implements p_2 {
    public final String $item;
    public final ArrayList<String> $items;
    public final EventSystemViewModel viewModel;

    public AddItemCoroutine(ArrayList<String> items, EventSystemViewModel eventSystemViewModel, String item, d_2<? super AddItemCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.$items = items;
        this.viewModel = eventSystemViewModel;
        this.$item = item;
    }

    @Override
    public final d_2<F_2> create(Object value, d_2<?> continuation) {
        ArrayList<String> items = this.$items;
        EventSystemViewModel eventSystemViewModel = this.viewModel;
        String item = this.$item;
        return (d_2<F_2>) (d_2) new AddItemCoroutine(items, eventSystemViewModel, item, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AddItemCoroutine) (Object) this.create((G_2) scope, (d_2) continuation)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r_2.b(result);
        a1_2 uiState = this.viewModel.uiState;
        ArrayList<String> eventList = ((EventSystemState) uiState.getValue()).eventList;
        // $items is built from the current list, so the state list object itself is not edited.
        this.$items.addAll(eventList);
        String item = this.$item;
        // Adding an item that is already present leaves the list unchanged.
        if (!this.$items.contains(item)) {
            this.$items.add(item);
        }
        EventSystemState eventSystemState = (EventSystemState) uiState.getValue();
        // The same mask as in removal is used, so only the list field is replaced.
        uiState.setValue(EventSystemState.copy$default(eventSystemState, this.$items, false, false, 0, 0, 0, 0, 0, false, false, false, null, false, false, false, false, 61438));
        return F_2.a;
    }
}
