package todo.ui;

import Fi.p_2;

import c0.i_2;
import c0.k0_2;
import c0.k1_2;
import c0.u_2;

import com.veldelix.focs.feature_focs.domain.model.todo.Todo;

import app.icons.ThemeColors;

import ri.F_2;

public final class TodoItemContent implements p_2 {
    public final boolean $closeContactsSheet;
    public final boolean $hasPermission;
    public final ThemeColors $hasReadContactsPermission;
    public final long $isExpanded;
    public final boolean $isInSelectionMode;
    public final k0_2 $isPrivate;
    public final androidx.compose.ui.d_2 $isPrivacyEnabled;
    public final k1_2 $onImportanceChange;
    public final Todo $onRenamePerformed;

    public TodoItemContent(androidx.compose.ui.d_2 modifier, Todo todo, k1_2 state, boolean hasPermission, ThemeColors themeColors, long isExpanded, boolean isInSelectionMode, k0_2 mutableState, boolean closeContactsSheet,
            int changed) {
        this.$isPrivacyEnabled = modifier;
        this.$onRenamePerformed = todo;
        this.$onImportanceChange = state;
        this.$hasPermission = hasPermission;
        this.$hasReadContactsPermission = themeColors;
        this.$isExpanded = isExpanded;
        this.$isInSelectionMode = isInSelectionMode;
        this.$isPrivate = mutableState;
        this.$closeContactsSheet = closeContactsSheet;
    }

    /**
     * A changed argument that is not an Integer throws ClassCastException before the card is
     * drawn.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        TodoCardKt.TodoCard(this.$isPrivacyEnabled, this.$onRenamePerformed, this.$onImportanceChange, this.$hasPermission, this.$hasReadContactsPermission, this.$isExpanded, this.$isInSelectionMode, this.$isPrivate, this.$closeContactsSheet, (i_2) composer, u_2.a(12582913));
        return F_2.a;
    }
}
