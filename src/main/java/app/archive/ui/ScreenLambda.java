package app.archive.ui;

import Fi.Function2;

import c0.Composer;
import c0.k0_2;
import c0.u_2;

import ri.Unit;

/**
 * The captured values are passed to AnimatedLabel unchanged on every invocation.
 */
public final class ScreenLambda implements Function2<Composer, Integer, Unit> {
    public final String $tag2;
    public final k0_2 $isDragging$delegate;
    public final boolean $selectAll;

    public ScreenLambda(String tag, k0_2 isDraggingState, boolean selectAll, int flags) {
        this.$tag2 = tag;
        this.$isDragging$delegate = isDraggingState;
        this.$selectAll = selectAll;
    }

    @Override // Fi.Function2
    public final Unit invoke(Composer composer, Integer num) {
        // Throws if num is null; the value is otherwise ignored and a fixed 49 is used instead.
        num.getClass();
        int changed = u_2.a(49);
        String tag = this.$tag2;
        k0_2 isDragging = this.$isDragging$delegate;
        boolean selectAll = this.$selectAll;
        AnimatedLabelKt.AnimatedLabel(tag, isDragging, selectAll, composer, changed);
        return Unit.INSTANCE;
    }
}
