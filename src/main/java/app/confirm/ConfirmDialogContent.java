/*
 * Restart lambda that recomposes the confirm dialog by calling ShowConfirmDialog again with the
 * captured JoinViewModel and the flags from the original call.
 */
package app.confirm;

import androidx.compose.runtime.Composer;

import app.join.JoinViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogContent implements Function2 {
    public final JoinViewModel state;
    public final int changed;

    public ConfirmDialogContent(JoinViewModel joinViewModel, int n) {
        this.state = joinViewModel;
        this.changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // Sets bit 1 of the original flags before normalizing them; ShowConfirmDialog passes that
        // bit to shouldExecute along with its change check.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ConfirmDialogs.ShowConfirmDialog(this.state, composer, n);
        return Unit.INSTANCE;
    }
}
