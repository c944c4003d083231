/*
 * Runs the navigation-bar appearance effect again for a captured visible flag when invoked with a
 * Composer.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VisibleContentAction implements Function2 {
    public final boolean visible;

    public VisibleContentAction(boolean visible, int flags) {
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The mask is built from 7, not from 1 as in the status-bar action, and the incoming mask
        // is ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        WindowAppearanceEffects.setNavigationBarAppearance(this.visible, composer, changed);
        return Unit.INSTANCE;
    }
}
