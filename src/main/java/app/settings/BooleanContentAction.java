/*
 * Runs the status-bar appearance effect again for a captured boolean when invoked with a Composer.
 */
package app.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanContentAction implements Function2 {
    public final boolean enabled;
    public final int flags;

    public BooleanContentAction(boolean enabled, int flags) {
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The stored flags are ORed with 1 before updateChangedFlags, so flags 6 become 7, for
        // example. The value of the incoming mask is ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        WindowAppearanceEffects.setStatusBarAppearance(this.enabled, composer, changed);
        return Unit.INSTANCE;
    }
}
