/*
 * Re-runs ActionSections.renderSecondaryButton with the captured enabled flag, state and
 * AIChatsViewModel, drawing with the Composer given as the first invoke argument.
 */
package app.ui4;

import ai.chat.viewmodel.AIChatsViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SecondaryButtonUpdateBlock implements Function2 {
    public final boolean enabled;
    public final State state;
    public final AIChatsViewModel onChange;
    public final int changedFlags;
    /**
     * The constructor order is (changedFlags, state, onChange, enabled), which differs from the
     * render call's enabled, state, onChange order.
     */
    public SecondaryButtonUpdateBlock(int changedFlags, State state, AIChatsViewModel onChange, boolean enabled) { this.enabled = enabled; this.state = state; this.onChange = onChange; this.changedFlags = changedFlags; }
    @Override
    public final Object invoke(Object composer, Object changed) {
        // The stored flags get their lowest bit set first; for example, a stored 2 becomes 3.
        ActionSections.renderSecondaryButton(this.enabled, this.state, this.onChange, ((Composer) composer), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
