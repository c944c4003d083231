/*
 * Composable body that renders ProjectNameSection with a plans view model, a state and an enabled
 * flag captured at construction.
 */
package app.project.ui;

import kotlin.jvm.functions.Function2;

import app.plans.viewmodel.PlansViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;

public final class ListItemLambda implements Function2 {
    public final State state;
    public final PlansViewModel config;
    public final boolean enabled;

    public ListItemLambda(int unused, PlansViewModel config, State state, boolean enabled) {
        this.state = state;
        this.config = config;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Arguments follow the callee's order (flags, config, composer, state, enabled), not the
        // field order. The flags come from the constant 1, not from the incoming value.
        ProjectNameSection.render(RecomposeScopeImplKt.updateChangedFlags(1), config, composer, state, enabled);
        return Unit.INSTANCE;
    }
}
