/*
 * Compose callback that redraws PasswordField with the theme and state captured at construction,
 * passing its stored flags through updateChangedFlags.
 */
package app.selravio.dialog;

import app.icons.ThemeColors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ExportHeaderComposable implements Function2 {
    public final ThemeColors viewModel;
    public final MutableState state;
    public final int flags;

    public ExportHeaderComposable(ThemeColors viewModel, MutableState state, int flags) {
        this.viewModel = viewModel;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // OR-ing 1 sets the low bit of the stored flags, so 6 becomes 7 and 7 stays 7; the Integer
        // from Compose is not passed on.
        PasswordScreenKt.PasswordField(viewModel, state, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
