package todo.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import coil.compose.AsyncImagePainter;

import com.veldelix.focs.feature_focs.domain.model.todo.Todo;

import app.icons.ThemeColors;

import kotlin.Unit;

public final class TodoRowContent implements Function2 {
    public final boolean $closeContactsSheet;
    public final int $contactContainerVisible;
    public final ThemeColors $el2;
    public final long $expandedOverlap;
    public final AsyncImagePainter $isExpanded;
    public final State $isInSelectionMode;
    public final MutableState $isPrivate;
    public final Modifier $isPrivacyEnabled;
    public final Todo $onImportanceChange;
    public final boolean $onRenamePerformed;

    public TodoRowContent(Todo todo, AsyncImagePainter todoActions, State state, MutableState mutableState, ThemeColors themeColors, long expandedOverlap, boolean onRenamePerformed, Modifier modifier, boolean closeContactsSheet, int changedFlags) {
        this.$onImportanceChange = todo;
        this.$isExpanded = todoActions;
        this.$isInSelectionMode = state;
        this.$isPrivate = mutableState;
        this.$el2 = themeColors;
        this.$expandedOverlap = expandedOverlap;
        this.$onRenamePerformed = onRenamePerformed;
        this.$isPrivacyEnabled = modifier;
        this.$closeContactsSheet = closeContactsSheet;
        this.$contactContainerVisible = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Bit 1 is ORed into the captured flags before updateChangedFlags, e.g. 4 becomes 5, so
        // the result depends only on what was captured at construction.
        TodoItemKt.TodoItem(this.$onImportanceChange, this.$isExpanded, this.$isInSelectionMode, this.$isPrivate, this.$el2, this.$expandedOverlap, this.$onRenamePerformed, this.$isPrivacyEnabled, this.$closeContactsSheet, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$contactContainerVisible | 1));
        return Unit.INSTANCE;
    }
}
