/*
 * Compose callback that redraws RandomPasswordField with the theme, title, state and timeout it
 * captured, passing its stored flags through updateChangedFlags.
 */
package app.selravio.dialog;

import app.icons.ThemeColors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ExportTextComposable implements Function2 {
    public final ThemeColors viewModel;
    public final String title;
    public final MutableState state;
    public final long timeoutMillis;
    public final int flags;

    public ExportTextComposable(ThemeColors viewModel, String title, MutableState state, long timeoutMillis, int flags) {
        this.viewModel = viewModel;
        this.title = title;
        this.state = state;
        this.timeoutMillis = timeoutMillis;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composerr = (Composer) o;
        ((Integer) o1).intValue();
        // flags | 1 sets the low bit, so 0 becomes 1 and 3 stays 3; the Integer argument from
        // Compose does not reach RandomPasswordField.
        PasswordScreenKt.RandomPasswordField(viewModel, title, state, timeoutMillis, composerr, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
