/*
 * Captures the arguments of RatingDialog.showDialog and repeats that call each time it is invoked
 * with a composer and an Integer, returning Unit.
 */
package app.projects.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeCallbackAction implements Function2 {
    public final String title;
    public final boolean selected;
    public final Function0 onClick;
    public final int changed;

    public ComposeCallbackAction(String title, boolean selected, Function0 onClick, int changed) {
        this.title = title;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).getClass();
        // updateChangedFlags receives the stored changed with bit 0 forced on, e.g. 0 becomes 1
        // and 4 becomes 5, instead of the Integer passed to invoke.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RatingDialog.showDialog(this.title, this.selected, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
