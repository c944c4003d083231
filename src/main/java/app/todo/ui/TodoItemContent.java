package app.todo.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import app.chat.events.FilesViewModel;
import app.icons.ThemeColors;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.veldelix.focs.feature_focs.domain.model.todo.Todo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TodoItemContent implements Function2 {
    public final Modifier modifier;
    public final Todo todo;
    public final State todoState;
    public final boolean isSelected;
    public final ThemeColors colors;
    public final long durationMillis;
    public final boolean isEnabled;
    public final MutableState expanded;
    public final boolean isVisible;
    /**
     * The view model is handed through to VideoTodoActive; this class never calls it itself.
     */
    public final FilesViewModel filesViewModel;

    /**
     * The trailing int is accepted but never stored, so it has no effect on rendering.
     */
    public TodoItemContent(Modifier modifier, 
        Todo todo,  
        State todoState,
         boolean isSelected, 
         ThemeColors colors,  
         long durationMillis, 
        boolean isEnabled, 
         MutableState expanded, 
         boolean isVisible, 
        FilesViewModel filesViewModel,
         int unused) {
        this.modifier = modifier;
        this.todo = todo;
        this.todoState = todoState;
        this.isSelected = isSelected;
        this.colors = colors;
        this.durationMillis = durationMillis;
        this.isEnabled = isEnabled;
        this.expanded = expanded;
        this.isVisible = isVisible;
        this.filesViewModel = filesViewModel;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        // The incoming changed value is checked for null and then ignored.
        $changed.getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(12582913);
        VideoTodoActiveKt.VideoTodoActive(this.modifier, todo, todoState, isSelected, colors, durationMillis, isEnabled, expanded, isVisible, this.filesViewModel, composer, flags);
        return Unit.INSTANCE;
    }
}
