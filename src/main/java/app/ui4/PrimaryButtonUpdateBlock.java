/*
 * Re-runs ActionSections.renderPrimaryButton with the captured enabled flag, state and
 * PlansViewModel, drawing with the Composer given as the first invoke argument.
 */
package app.ui4;

import app.plans.viewmodel.PlansViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class PrimaryButtonUpdateBlock implements Function2 {
    public final boolean enabled;
    public final State state;
    public final PlansViewModel onSelect;
    public final int changedFlags;
    /**
     * The constructor takes its arguments in the order (changedFlags, onSelect, state, enabled),
     * while the render call uses them as enabled, state, onSelect, so callers must follow this
     * order.
     */
    public PrimaryButtonUpdateBlock(int changedFlags, PlansViewModel onSelect, State state, boolean enabled) { this.enabled = enabled; this.state = state; this.onSelect = onSelect; this.changedFlags = changedFlags; }
    @Override
    public final Object invoke(Object composer, Object changed) {
        // The stored flags get their lowest bit set first; for example, a stored 4 becomes 5.
        ActionSections.renderPrimaryButton(this.enabled, this.state, this.onSelect, ((Composer) composer), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
