/*
 * Captures ten arguments for ApplyNetworkStatusCoroutine.a and replays them, with the Composer,
 * each time the two-argument lambda is invoked. The incoming Integer mask is unboxed and ignored.
 * The mask passed on comes from a fixed value through u_2.a, and invoke itself has no skip branch.
 */
package app.compose.screen;

import Fi.Function2;

import app.bottomsheet.AccessController;
import app.todo.viewmodel.TodoListViewModel;
import app.chat.events.FilesViewModel;
import c0.Composer;
import c0.State;
import c0.u_2;
import eventsystem.EventSystemViewModel;

import ri.Unit;

public final class ScreenHeaderWrapper implements Function2 {

    public final State header;
    public final State footer;
    public final long animDuration;
    public final boolean visible;
    public final String label;
    public final TodoListViewModel items;
    public final FilesViewModel colors;
    public final State icon;
    public final EventSystemViewModel viewModel;
    public final AccessController navigator;


    public ScreenHeaderWrapper(State header, State footer, long animDuration, boolean visible, String label, TodoListViewModel items, FilesViewModel colors, State icon, EventSystemViewModel viewModel, AccessController navigator, int i) {
        this.header = header;
        this.footer = footer;
        this.animDuration = animDuration;
        this.visible = visible;
        this.label = label;
        this.items = items;
        this.colors = colors;
        this.icon = icon;
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The same fixed input is used on every invocation, so the derived mask never depends on
        // the caller.
        int b = u_2.a(805309441);
        // Arguments keep the constructor's order and are followed by the Composer and the derived
        // mask.
        ApplyNetworkStatusCoroutine.a(this.header, footer, animDuration, visible, label, items, colors, icon, viewModel, navigator, composer, b);
        return Unit.INSTANCE;
    }
}
