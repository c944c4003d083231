/*
 * Two-argument composable callback that re-runs PaymentRequestsDialog on the given Composer with
 * the captured showDialog flag, state and view model.
 */
package app.ui.compose;

import kotlin.jvm.functions.Function2;

import app.earnings.viewmodel.EarningsCenterViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;

public final class ComposeLambda implements Function2 {
    public final int changed;
    public final State state;
    public final boolean showDialog;
    public final EarningsCenterViewModel viewModel;

    public ComposeLambda(boolean z, State state, EarningsCenterViewModel earningsCenterViewModel, int i) {
        this.showDialog = z;
        this.state = state;
        this.viewModel = earningsCenterViewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The unboxing above only checks the second argument, and a null there throws
        // NullPointerException. The lowest bit of changed is forced on, so a stored 6 becomes 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PaymentRequestsDialogKt.PaymentRequestsDialog(this.showDialog, this.state, this.viewModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
