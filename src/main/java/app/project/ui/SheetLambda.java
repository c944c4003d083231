/*
 * Composable body that renders ProjectAppearanceSection with a plans view model, a state and an
 * enabled flag captured at construction.
 */
package app.project.ui;

import kotlin.jvm.functions.Function2;

import app.plans.viewmodel.PlansViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;

public final class SheetLambda implements Function2 {
    public final PlansViewModel config;
    public final State state;
    public final boolean enabled;

    public SheetLambda(int unused, PlansViewModel config, State state, boolean enabled) {
        this.config = config;
        this.state = state;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Arguments follow the callee's order (flags, config, composer, state, enabled), not the
        // field order. The flags come from the constant 1, not from the incoming value.
        ProjectAppearanceSection.render(RecomposeScopeImplKt.updateChangedFlags(1), config, composer, state, enabled);
        return Unit.INSTANCE;
    }
}
