package app.actions2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import app.icons.ThemeColors;
import app.todo.ui3.TodoItemCard;
import trash.state.TrashViewModel;
import com.veldelix.focs.feature_focs.domain.model.files.Files;
import com.veldelix.focs.feature_focs.domain.model.todo.Todo;
import java.io.Serializable;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FileTodoAction implements Function2 {
    public final int kind;
    public final Serializable item;
    public final long durationMillis;
    public final boolean enabled;
    public final ThemeColors handler;
    /**
     * Typed Object because it holds a TrashViewModel for kind 0 and a State for kind 1; invoke
     * casts it according to kind.
     */
    public final Object state;

    public FileTodoAction(Files item, long durationMillis, boolean enabled, ThemeColors handler, TrashViewModel state, int flags) {
        this.kind = 0;
        this.item = item;
        this.durationMillis = durationMillis;
        this.enabled = enabled;
        this.handler = handler;
        this.state = state;
    }

    public FileTodoAction(Todo item, State state, ThemeColors handler, long durationMillis, boolean enabled, int flags) {
        this.kind = 1;
        this.item = item;
        this.state = state;
        this.handler = handler;
        this.durationMillis = durationMillis;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            default: {
                Todo todo = (Todo)this.item;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(24577);
                TodoItemCard.DrawTodoItem(todo, (State)this.state, this.handler, this.durationMillis, this.enabled, composer, changed);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        Files files = (Files)this.item;
        Object trashState = this.state;
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        TrashFilesItemKt.TrashFilesItem(files, this.durationMillis, this.enabled, this.handler, (TrashViewModel)trashState, composer, changed);
        return Unit.INSTANCE;
    }
}
