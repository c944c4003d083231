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
 * Removes one item from the event list and publishes the result.
 */
@e_2(c = "com.veldelix.focs.feature_focs.presentation.features.options.event_system.EventSystemViewModel$removeItem$1", f = "EventSystemViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemoveItemCoroutine extends i_2 implements p_2 {
    public final String $item;
    public final ArrayList<String> $items;
    public final EventSystemViewModel viewModel;

    public RemoveItemCoroutine(ArrayList<String> items, EventSystemViewModel eventSystemViewModel, String item, d_2<? super RemoveItemCoroutine> continuation) {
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
        return (d_2<F_2>) (d_2) new RemoveItemCoroutine(items, eventSystemViewModel, item, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RemoveItemCoroutine) (Object) this.create((G_2) scope, (d_2) continuation)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r_2.b(result);
        a1_2 uiState = this.viewModel.uiState;
        ArrayList<String> eventList = ((EventSystemState) uiState.getValue()).eventList;
        // $items is filled from the current list and then edited, so the state list object itself
        // is not changed.
        this.$items.addAll(eventList);
        String item = this.$item;
        // A missing item leaves the list unchanged. remove drops only the first equal entry.
        if (this.$items.contains(item)) {
            this.$items.remove(item);
        }
        EventSystemState eventSystemState = (EventSystemState) uiState.getValue();
        // The same mask as in adding and bulk replacing is used, so only the list field is
        // replaced.
        uiState.setValue(EventSystemState.copy$default(eventSystemState, this.$items, false, false, 0, 0, 0, 0, 0, false, false, false, null, false, false, false, false, 61438));
        return F_2.a;
    }
}
