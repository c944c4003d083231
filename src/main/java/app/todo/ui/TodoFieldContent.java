package app.todo.ui;

import androidx.compose.ui.graphics.painter.BitmapPainter;
import androidx.compose.ui.graphics.painter.Painter;

import coil.compose.AsyncImagePainter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.icons.ThemeColors;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.veldelix.focs.feature_focs.domain.model.todo.Todo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import todo.ui.TodoItemCardKt;

public final class TodoFieldContent implements Function2 {
    public final int caseIndex;
    public final Todo todo;
    public final Painter editor;
    public final State state;
    public final MutableState onChange;
    public final MutableState onDone;
    public final ThemeColors colors;
    public final long durationMillis;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final int flags;

    /**
     * The last two ints are stored separately: newFlags feeds the changed value on each invoke,
     * and caseIndex picks the card.
     */
    public TodoFieldContent(Todo todo, 
        Painter p,
         State state,
          MutableState onChange, 
          MutableState onDone, 
          ThemeColors colors, 
          long durationMillis, 
        boolean isEnabled,
        boolean isVisible,
        int newFlags,
        int $caseIndex) {
        this.caseIndex = $caseIndex;
        this.todo = todo;
        this.editor = p;
        this.state = state;
        this.onChange = onChange;
        this.onDone = onDone;
        this.colors = colors;
        this.durationMillis = durationMillis;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.flags = newFlags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (caseIndex) {
            case 0:
                // A painter of the wrong subtype for the chosen case fails here with
                // ClassCastException.
                BitmapPainter p = (BitmapPainter) editor;
                Composer composer = (Composer) $composer;
                // This only fails on a null incoming value; the value itself is not used.
                $changed.getClass();
                // Setting bit 0 with flags | 1 turns an even value such as 4 into 5 and leaves an
                // odd one unchanged, before the result goes through updateChangedFlags.
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                TodoItemKt.TodoItemCard(todo, p, state, onChange, onDone, colors, durationMillis, isEnabled, isVisible, composer, changed);
                return Unit.INSTANCE;
            default:
                AsyncImagePainter p2 = (AsyncImagePainter) editor;
                Composer composer2 = (Composer) $composer;
                $changed.getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                TodoItemCardKt.TodoItemCard(todo, p2, state, onChange, onDone, colors, durationMillis, isEnabled, isVisible, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
