/*
 * Recomposition restart lambda that calls ProfileScreenKt.ProfileActionButton again with the exact
 * arguments and flag words captured when it was built. The composer passed in is the only new
 * input. The incoming changed value is checked for type but not used, so each restart repeats the
 * same call.
 */
package app.ui5;

import app.icons.ThemeColors;
import app.todo.viewmodel.TodoListViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NBlockerContent implements Function2 {
    public final ThemeColors $colors;
    public final boolean $enabled;
    public final boolean $expanded;
    public final Function0 $onDelete;
    public final boolean $editable;
    public final boolean $isSilent;
    /**
     * Passed through unchanged to ProfileActionButton, like every other captured argument.
     */
    public final float $elevation;
    public final long $eventGlobalHighlight;
    public final int $index;
    public final State $uiStateScroll$delegate;
    public final TodoListViewModel $todoViewModel;
    public final String $title;
    /**
     * The first changed-flags word, captured when this lambda was built; invoke sets bit 1 on it
     * before conversion.
     */
    public final int $$changed;
    public final int $$changed1;
    /**
     * Defaults mask, passed through without conversion, unlike both changed words.
     */
    public final int $$default;

    public NBlockerContent(int i, String str, ThemeColors themeColors, boolean z, boolean z2, boolean z3, long j, State state, TodoListViewModel todoListViewModel, float f, boolean z4, Function0 function0, int i2, int i3, int i4) {
        this.$index = i;
        this.$title = str;
        this.$colors = themeColors;
        this.$enabled = z;
        this.$editable = z2;
        this.$isSilent = z3;
        this.$eventGlobalHighlight = j;
        this.$uiStateScroll$delegate = state;
        this.$todoViewModel = todoListViewModel;
        this.$elevation = f;
        this.$expanded = z4;
        this.$onDelete = function0;
        this.$$changed = i2;
        this.$$changed1 = i3;
        this.$$default = i4;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Example: a captured value of 6 becomes 7 here before updateChangedFlags converts it; the
        // second word gets no extra bit.
        int changed = this.$$changed | 1;
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        int default1 = this.$$default;
        ProfileScreenKt.ProfileActionButton(this.$index, this.$title, this.$colors, this.$enabled, this.$editable, this.$isSilent,
                this.$eventGlobalHighlight, this.$uiStateScroll$delegate, this.$todoViewModel, this.$elevation, this.$expanded, this.$onDelete, composer, flags, changed1, default1);
        return Unit.INSTANCE;
    }
}
