/*
 * Adapts a login screen call to the two-argument composable lambda shape: the constructor captures
 * the screen's arguments, and invoke replays them against the Composer it is handed. The Integer
 * passed to invoke is unboxed and then ignored. The changed mask for the replay is rebuilt from
 * the captured flags rather than taken from the caller.
 */
package app.compose.focus;

import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;
import app.join.JoinViewModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.ScrollState;

import kotlin.Unit;

public final class ClickWrapper implements Function2 {

    public final boolean expanded;
    public final NavHostController navState;
    public final State content;
    public final JoinViewModel viewModel;
    public final ScrollState modifier;
    /**
     * flags holds the changed mask captured from the original call, and invoke derives the replay
     * mask from it; flags2 is a second mask that is forwarded exactly as captured.
     */
    public final int flags;
    public final int flags2;

    public ClickWrapper(boolean expanded, NavHostController navState, State content, JoinViewModel viewModel, ScrollState modifier, int flags, int flags2) {
        this.expanded = expanded;
        this.navState = navState;
        this.content = content;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Forces the low bit on before calling RecomposeScopeImplKt.a, so 6 becomes 7 and 7 stays 7. flags2 is
        // passed unchanged.
        int b = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // Arguments go in the order they were captured, with the Composer inserted after modifier.
        // The screen's result is discarded and Unit is returned, because Function2 must return a
        // value.
        LoginViewKt.LoginView(expanded, navState, content, viewModel, modifier, composer, b, flags2);
        return Unit.INSTANCE;
    }
}
