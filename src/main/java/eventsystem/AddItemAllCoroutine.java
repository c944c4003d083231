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
 * Replaces the event list with $items as given and sets one extra flag to true.
 */
@e_2(c = "com.veldelix.focs.feature_focs.presentation.features.options.event_system.EventSystemViewModel$addItemAll$1", f = "EventSystemViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddItemAllCoroutine extends i_2 implements p_2 {
    public final ArrayList<String> $items;
    public final EventSystemViewModel viewModel;

    public AddItemAllCoroutine(EventSystemViewModel eventSystemViewModel, ArrayList<String> items, d_2<? super AddItemAllCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.viewModel = eventSystemViewModel;
        this.$items = items;
    }

    @Override
    public final d_2<F_2> create(Object value, d_2<?> continuation) {
        return (d_2<F_2>) (d_2) new AddItemAllCoroutine(this.viewModel, this.$items, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AddItemAllCoroutine) (Object) this.create((G_2) scope, (d_2) continuation)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        r_2.b(result);
        EventSystemViewModel eventSystemViewModel = this.viewModel;
        a1_2 uiState = eventSystemViewModel.uiState;
        EventSystemState eventSystemState = (EventSystemState) uiState.getValue();
        // This differs from the single add only in the true argument. The mask is the same, so
        // that argument also takes effect.
        uiState.setValue(EventSystemState.copy$default(eventSystemState, this.$items, false, false, 0, 0, 0, 0, 0, false, false, false, null, true, false, false, false, 61438));
        return F_2.a;
    }
}
