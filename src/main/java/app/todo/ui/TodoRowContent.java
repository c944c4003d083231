package app.todo.ui;

import androidx.compose.ui.graphics.painter.BitmapPainter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import app.icons.ThemeColors;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.veldelix.focs.feature_focs.domain.model.todo.Todo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TodoRowContent implements Function2 {
    public final Todo todo;
    public final BitmapPainter editor;
    public final State expandedState;
    public final MutableState onChange;
    public final ThemeColors colors;
    public final long durationMillis;
    public final boolean isEnabled;
    public final Modifier modifier;
    public final boolean isVisible;
    public final int flags;

    public TodoRowContent(Todo todo, 
        BitmapPainter p,
         State expandedState,
          MutableState onChange, 
          ThemeColors colors, 
          long durationMillis, 
        boolean isEnabled,
         Modifier modifier,
          boolean isVisible, 
          int newFlags) {
        this.todo = todo;
        this.editor = p;
        this.expandedState = expandedState;
        this.onChange = onChange;
        this.colors = colors;
        this.durationMillis = durationMillis;
        this.isEnabled = isEnabled;
        this.modifier = modifier;
        this.isVisible = isVisible;
        this.flags = newFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        // Fails with NullPointerException on a null second argument; the value is otherwise
        // unused.
        $changed.getClass();
        // With stored flags of 6, flags | 1 gives 7. That result goes through updateChangedFlags
        // before the call, so every recomposition uses the same derived value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        TodoItemKt2Kt.TodoItem(todo, editor, expandedState, onChange, colors, durationMillis, isEnabled, modifier, isVisible, composer, changed);
        return Unit.INSTANCE;
    }
}
