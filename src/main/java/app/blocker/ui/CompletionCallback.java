/*
 * Job completion handler that runs after name collection. If the screen state's select-all signal
 * is off, the collected names go to StringJoiner.joinNames with the view model. If it is on, a
 * single RemoveItemAll event is sent instead.
 */
package app.blocker.ui;

import eventsystem.EventSystemState;
import eventsystem.EventSystemViewModel;
import eventsystem.FocsEvent;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.util.StringJoiner;

public final class CompletionCallback implements Function1 {
    public final int kind;
    public final androidx.compose.runtime.State state;
    public final EventSystemViewModel viewModel;
    public final ArrayList names;

    public CompletionCallback(androidx.compose.runtime.State state, EventSystemViewModel vm, ArrayList<String> names, int kind) {
        this.kind = kind;
        this.state = state;
        this.viewModel = vm;
        this.names = names;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable it = (Throwable) o;
        // Both kinds run identical steps. The Throwable passed in is not consulted, so the handler
        // acts the same after normal completion, failure or cancellation.
        switch (kind) {
            case 0:
                // The signal is read when the job finishes, not when it was launched.
                boolean selectAll = ((EventSystemState) state.getValue()).getSelectAllSignal();
                if (!selectAll) {
                    StringJoiner.joinNames(names, viewModel);
                } else {
                    viewModel.onEvent(FocsEvent.RemoveItemAll.instance);
                }
                return Unit.INSTANCE;
            default:
                boolean selectAll2 = ((EventSystemState) state.getValue()).getSelectAllSignal();
                if (!selectAll2) {
                    StringJoiner.joinNames(names, viewModel);
                } else {
                    viewModel.onEvent(FocsEvent.RemoveItemAll.instance);
                }
                return Unit.INSTANCE;
        }
    }
}
