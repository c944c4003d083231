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
 * Replaces the event list with $items exactly as given. Nothing is merged with the current list
 * and duplicates are not checked.
 */
@e_2(c = "com.veldelix.focs.feature_focs.presentation.features.options.event_system.EventSystemViewModel$removeItemAll$1", f = "EventSystemViewModel.kt", l = {}, m = "invokeSuspend")
public final class RemoveItemAllCoroutine extends i_2 implements p_2 {
    public final ArrayList<String> $items;
    public final EventSystemViewModel viewModel;

    public RemoveItemAllCoroutine(EventSystemViewModel eventSystemViewModel, ArrayList<String> items, d_2<? super RemoveItemAllCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.viewModel = eventSystemViewModel;
        this.$items = items;
    }

    @Override
    public final d_2<F_2> create(Object value, d_2<?> continuation) {
        return (d_2<F_2>) (d_2) new RemoveItemAllCoroutine(this.viewModel, this.$items, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RemoveItemAllCoroutine) (Object) this.create((G_2) scope, (d_2) continuation)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r_2.b(result);
        EventSystemViewModel eventSystemViewModel = this.viewModel;
        a1_2 uiState = eventSystemViewModel.uiState;
        EventSystemState eventSystemState = (EventSystemState) uiState.getValue();
        // The same mask as in the single add and remove is used, so only the list and nothing else
        // is replaced.
        uiState.setValue(EventSystemState.copy$default(eventSystemState, this.$items, false, false, 0, 0, 0, 0, 0, false, false, false, null, false, false, false, false, 61438));
        return F_2.a;
    }
}
