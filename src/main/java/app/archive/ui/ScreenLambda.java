/*
 * Function object that, given a Composer, calls AnimatedLabel with a captured tag, drag-state
 * holder and select-all flag.
 */
package app.archive.ui;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenLambda implements Function2<Composer, Integer, Unit> {
    public final String $tag2;
    public final MutableState $isDragging$delegate;
    public final boolean $selectAll;

    public ScreenLambda(String tag, MutableState isDraggingState, boolean selectAll, int flags) {
        this.$tag2 = tag;
        this.$isDragging$delegate = isDraggingState;
        this.$selectAll = selectAll;
    }

    @Override // Function2
    public final Unit invoke(Composer composer, Integer num) {
        // Throws NullPointerException if num is null; the value is otherwise ignored.
        num.getClass();
        // The mask comes from the fixed value 49, not from num or a constructor argument, so every
        // call passes AnimatedLabel the same flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        String tag = this.$tag2;
        MutableState isDragging = this.$isDragging$delegate;
        boolean selectAll = this.$selectAll;
        AnimatedLabelKt.AnimatedLabel(tag, isDragging, selectAll, composer, changed);
        return Unit.INSTANCE;
    }
}
