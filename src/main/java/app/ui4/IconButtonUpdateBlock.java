package app.ui4;

import app.todo.viewmodel.TodoListViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class IconButtonUpdateBlock implements Function2 {
    public final boolean enabled;
    public final State state;
    public final TodoListViewModel onClick;
    public final int changedFlags;
    public IconButtonUpdateBlock(boolean enabled, State state, TodoListViewModel onClick, int changedFlags) { this.enabled = enabled; this.state = state; this.onClick = onClick; this.changedFlags = changedFlags; }
    @Override
    public final Object invoke(Object composer, Object changed) {
        // The stored flags get their lowest bit forced on before updateChangedFlags; for example,
        // a stored 6 becomes 7.
        ActionSections.renderIconButton(this.enabled, this.state, this.onClick, ((Composer) composer), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
