/*
 * Re-runs SettingsToggleSection.Toggle with the saved checked, state and showDetails values each
 * time Compose restarts that composable's scope.
 */
package app.ui.dialog2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final boolean checked;
    public final MutableState state;
    public final boolean showDetails;

    public DialogContentLambda(boolean checked, MutableState state, boolean showDetails, int changed) {
        this.checked = checked;
        this.state = state;
        this.showDetails = showDetails;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Toggle gets new flags from updateChangedFlags(49), not the Integer handed to invoke, so
        // it works out its own change bits again.
        SettingsToggleSection.Toggle(this.checked, this.state, this.showDetails, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
