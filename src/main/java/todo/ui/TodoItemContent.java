package todo.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.veldelix.focs.feature_focs.domain.model.todo.Todo;

import app.icons.ThemeColors;

import kotlin.Unit;

public final class TodoItemContent implements Function2 {
    public final boolean $closeContactsSheet;
    public final boolean $hasPermission;
    public final ThemeColors $hasReadContactsPermission;
    public final long $isExpanded;
    public final boolean $isInSelectionMode;
    public final MutableState $isPrivate;
    public final Modifier $isPrivacyEnabled;
    public final State $onImportanceChange;
    public final Todo $onRenamePerformed;

    public TodoItemContent(Modifier modifier, Todo todo, State state, boolean hasPermission, ThemeColors themeColors, long isExpanded, boolean isInSelectionMode, MutableState mutableState, boolean closeContactsSheet,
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
        TodoCardKt.TodoCard(this.$isPrivacyEnabled, this.$onRenamePerformed, this.$onImportanceChange, this.$hasPermission, this.$hasReadContactsPermission, this.$isExpanded, this.$isInSelectionMode, this.$isPrivate, this.$closeContactsSheet, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(12582913));
        return Unit.INSTANCE;
    }
}
