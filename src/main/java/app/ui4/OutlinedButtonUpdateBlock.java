/*
 * Re-runs ActionSections.renderOutlinedButton with the captured enabled flag, MutableState and
 * ProjectListViewModel. The Composer comes from the first invoke argument and the second is
 * ignored. The constructor's changed argument is not stored, so each call passes only
 * updateChangedFlags(1).
 */
package app.ui4;

import app.projects.importing.ProjectListViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class OutlinedButtonUpdateBlock implements Function2 {
    public final boolean enabled;
    public final MutableState state;
    public final ProjectListViewModel onToggle;
    public OutlinedButtonUpdateBlock(boolean enabled, MutableState state, ProjectListViewModel onToggle, int changed) { this.enabled = enabled; this.state = state; this.onToggle = onToggle; }
    @Override
    public final Object invoke(Object composer, Object changed) {
        ActionSections.renderOutlinedButton(this.enabled, this.state, this.onToggle, ((Composer) composer), RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
