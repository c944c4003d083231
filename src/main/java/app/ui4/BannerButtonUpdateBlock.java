/*
 * Re-runs ActionSections.renderBannerButton with the enabled flag, state and view model captured
 * at construction. It takes the Composer from the first invoke argument and ignores the second.
 * The constructor's changed argument is not kept, so each call passes only updateChangedFlags(1).
 */
package app.ui4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;

import focs.explorer.viewmodel.TodoDetailViewModel;

import kotlin.jvm.functions.Function2;

public final class BannerButtonUpdateBlock implements Function2 {
    public final boolean enabled;
    public final State state;
    public final TodoDetailViewModel navigator;
    public BannerButtonUpdateBlock(boolean enabled, State state, TodoDetailViewModel navigator, int changed) { this.enabled = enabled; this.state = state; this.navigator = navigator; }
    @Override
    public final Object invoke(Object composer, Object changed) {
        ActionSections.renderBannerButton(this.enabled, this.state, this.navigator, ((Composer) composer), RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
