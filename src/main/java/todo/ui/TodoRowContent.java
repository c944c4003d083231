package todo.ui;

import Fi.p_2;

import c0.i_2;
import c0.k0_2;
import c0.k1_2;
import c0.u_2;

import app.blocker2.TodoActions;

import com.veldelix.focs.feature_focs.domain.model.todo.Todo;

import app.icons.ThemeColors;

import ri.F_2;

public final class TodoRowContent implements p_2 {
    public final boolean $closeContactsSheet;
    public final int $contactContainerVisible;
    public final ThemeColors $el2;
    public final long $expandedOverlap;
    public final TodoActions $isExpanded;
    public final k1_2 $isInSelectionMode;
    public final k0_2 $isPrivate;
    public final androidx.compose.ui.d_2 $isPrivacyEnabled;
    public final Todo $onImportanceChange;
    public final boolean $onRenamePerformed;

    public TodoRowContent(Todo todo, TodoActions todoActions, k1_2 state, k0_2 mutableState, ThemeColors themeColors, long expandedOverlap, boolean onRenamePerformed, androidx.compose.ui.d_2 modifier, boolean closeContactsSheet, int changedFlags) {
        this.$onImportanceChange = todo;
        this.$isExpanded = todoActions;
        this.$isInSelectionMode = state;
        this.$isPrivate = mutableState;
        this.$el2 = themeColors;
        this.$expandedOverlap = expandedOverlap;
        this.$onRenamePerformed = onRenamePerformed;
        this.$isPrivacyEnabled = modifier;
        this.$closeContactsSheet = closeContactsSheet;
        // $contactContainerVisible keeps the caller's changed flags, which invoke passes on with
        // the lowest bit set.
        this.$contactContainerVisible = changedFlags;
    }

    /**
     * A changed argument that is not an Integer throws ClassCastException before the item is
     * drawn.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        TodoItemKt.TodoItem(this.$onImportanceChange, this.$isExpanded, this.$isInSelectionMode, this.$isPrivate, this.$el2, this.$expandedOverlap, this.$onRenamePerformed, this.$isPrivacyEnabled, this.$closeContactsSheet, (i_2) composer, u_2.a(this.$contactContainerVisible | 1));
        return F_2.a;
    }
}
