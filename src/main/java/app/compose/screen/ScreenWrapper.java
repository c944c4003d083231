package app.compose.screen;

import kotlin.jvm.functions.Function2;

import app.todo.ui5.TodoListScreenKt;
import app.todo.viewmodel.TodoListViewModel;
import app.chat.events.FilesViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import eventsystem.EventSystemViewModel;

import kotlin.Unit;

public final class ScreenWrapper implements Function2 {

    public final State hostState;
    public final TodoListViewModel actions;
    public final String title;
    public final long timeoutMillis;
    public final State subtitle;
    public final EventSystemViewModel viewModel;
    public final boolean enabled;
    public final FilesViewModel theme;

    public ScreenWrapper(State hostState, TodoListViewModel actions, String title, long timeoutMillis, State subtitle, EventSystemViewModel viewModel, boolean enabled, FilesViewModel theme) {
        this.hostState = hostState;
        this.actions = actions;
        this.title = title;
        this.timeoutMillis = timeoutMillis;
        this.subtitle = subtitle;
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // When the mask's two low bits equal 2, the parameters count as unchanged and the low bit
        // is 0, so shouldExecute may return false. For masks such as 0, 1 or 3, its first argument
        // is true.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // The ninth argument is passed as null, and the changed mask is 0 rather than derived
            // from intValue.
            TodoListScreenKt.TodoReorderList(hostState, actions, title, timeoutMillis, subtitle, viewModel, enabled, theme, null, composer, 0);
        } else {
            // Skipping must still advance the Composer past the group the call would have written.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
