/*
 * Compose callback that redraws SettingsContent with the enabled flag captured at construction.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class StateComposable implements Function2 {

    public final boolean enabled;

    public StateComposable(boolean z, int flog1) {

        this.enabled = z;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer $cModel = (Composer) o;
        ((Integer) o1).intValue();

        // Sends the constant 1 through updateChangedFlags; neither flog1 nor the Integer from
        // Compose reaches SettingsContent.
        SettingsScreenKt.SettingsContent(enabled, $cModel, RecomposeScopeImplKt.updateChangedFlags(1));

        return Unit.INSTANCE;
    }
}
