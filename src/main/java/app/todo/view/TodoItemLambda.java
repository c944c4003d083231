package app.todo.view;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.rules.ui.RuleBlockerScreenKt;

import app.icons.ThemeColors;
import app.todo.viewmodel.TodoListViewModel;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import com.veldelix.focs.feature_focs.domain.model.todo.Todo;

import kotlin.Unit;

public final class TodoItemLambda implements Function2 {
    public final int kind;
    public final ThemeColors config;
    public final boolean flag;
    public final boolean otherFlag;
    public final Object modifier;
    public final Object state;
    public final Object todo;

    public TodoItemLambda(ThemeColors uiState, State callbacks, boolean selectedColor, boolean accentColor, MutableState isAlarm, Function1 todoText, int unused) {
        this.kind = 1;
        this.config = uiState;
        this.modifier = callbacks;
        this.flag = selectedColor;
        this.otherFlag = accentColor;
        this.state = isAlarm;
        this.todo = todoText;
    }

    /**
     * Builds kind 0, where the field names match the stored values.
     */
    public TodoItemLambda(Modifier modifier, TodoListViewModel state, Todo todo, boolean enabled, ThemeColors config, boolean isPositiveButton, int unused) {
        kind = 0;
        this.modifier = modifier;
        this.state = state;
        this.todo = todo;
        this.flag = enabled;
        this.config = config;
        this.otherFlag = isPositiveButton;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.modifier;
                TodoListViewModel state = (TodoListViewModel) this.state;
                Todo todo = (Todo) this.todo;

                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int systemActions = RecomposeScopeImplKt.updateChangedFlags(1);
                TodoItemKt.TodoItem(modifier, state, todo, this.flag, this.config, this.otherFlag, composer, systemActions);
                return Unit.INSTANCE;
            default:
                State description = (State) this.modifier;
                MutableState callbacks = (MutableState) this.state;
                Function1 selectedColor = (Function1) this.todo;

                Composer avatar = (Composer) obj;
                ((Integer) obj2).getClass();
                // This branch starts from 24577 instead of 1 when deriving the changed flags; the
                // incoming value is still only cast and null-checked.
                int accentColor = RecomposeScopeImplKt.updateChangedFlags(24577);
                RuleBlockerScreenKt.RuleBlockerContent(config, description, this.flag, this.otherFlag, callbacks, selectedColor, avatar, accentColor);
                return Unit.INSTANCE;
        }
    }
}
