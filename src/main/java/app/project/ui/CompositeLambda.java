/*
 * Composable body that renders one of three UI pieces from two captured objects. Kind 0 draws
 * PlanItemRow from an AddOnOptionsItem and a Modifier. Kind 1 draws TopBar from a string and a
 * click action. Any other kind draws EditNBlockerScreen from two view models.
 */
package app.project.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.addon.AddOnOptionsItem;
import app.blocker9.BlockerViewModel;
import app.blocker.viewmodel.StatusViewModel;
import app.ui.blocker.EditNBlockerScreenKt;
import app.ui.web.TopBarKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class CompositeLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * first and second must have the types that the chosen kind casts them to. A mismatch throws
     * ClassCastException only when invoke runs, not here.
     */
    public CompositeLambda(int unused, Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.kind) {
            case 0:
            AddOnOptionsItem option = (AddOnOptionsItem) this.first;
            Modifier modifier = (Modifier) this.second;

            Composer projectName = (Composer) obj;
            ((Integer) obj2).getClass();
            // In every branch, the incoming flags are only cast and null-checked, and the callee
            // gets flags rebuilt from the constant 1.
            int selectedTimeStep = RecomposeScopeImplKt.updateChangedFlags(1);
            PlanItemListKt.PlanItemRow(option, modifier, projectName, selectedTimeStep);
            return Unit.INSTANCE;
            case 1:
                String topView = (String) this.first;
                Function0 restrictAppAction = (Function0) this.second;

                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int cardStateKey = RecomposeScopeImplKt.updateChangedFlags(1);
                TopBarKt.TopBar(topView, restrictAppAction, composer, cardStateKey);
                return Unit.INSTANCE;
            default:
                BlockerViewModel homeViewModel = (BlockerViewModel) this.first;
                StatusViewModel statusViewModel = (StatusViewModel) this.second;

                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int blockerUpdateInfo = RecomposeScopeImplKt.updateChangedFlags(1);
                // EditNBlockerScreen takes one more int after the flags, and this branch always
                // passes 0 for it.
                EditNBlockerScreenKt.EditNBlockerScreen(homeViewModel, statusViewModel, composer, blockerUpdateInfo, 0);
                return Unit.INSTANCE;
        }
    }
}
