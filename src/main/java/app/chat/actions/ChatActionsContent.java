package app.chat.actions;

import Fi.Function2;

import c0.Composer;
import c0.State;
import c0.u_2;

import app.chat.events.FilesViewModel;
import app.bottomsheet.AccessController;
import app.todo.viewmodel.TodoListViewModel;

import ri.Unit;

public final class ChatActionsContent implements Function2 {
    public final State stateA;
    public final State stateB;
    public final TodoListViewModel viewModel;
    public final FilesViewModel sheetState;
    public final long requestCode;
    public final String title;
    public final boolean isEnabled;
    public final AccessController config;
    public final int flags;

    public ChatActionsContent(State state, State state2, TodoListViewModel todoListViewModel, FilesViewModel filesViewModel, long j, String str, boolean z, AccessController accessController, int i) {
        this.stateA = state;
        this.stateB = state2;
        this.viewModel = todoListViewModel;
        this.sheetState = filesViewModel;
        this.requestCode = j;
        this.title = str;
        this.isEnabled = z;
        this.config = accessController;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The low bit is always set on flags before u_2.a, whatever the caller stored, so flags of
        // 0 becomes 1.
        TodoTopBarKt.TodoTopBar(this.stateA, this.stateB, this.viewModel, this.sheetState, this.requestCode, this.title, this.isEnabled, this.config, (Composer) obj, u_2.a(this.flags | 1));
        return Unit.a;
    }
}
