/*
 * Compose callback for PasswordSection. It keeps the theme, three mutable states, a duration, an
 * enabled flag, a label and the caller's changed flags. Each time Compose invokes it with a
 * Composer, it passes those values into PasswordSection.
 */
package app.selravio.dialog;

import app.icons.ThemeColors;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ExportOptionsComposable implements Function2 {
    public final ThemeColors viewModel;
    public final MutableState uiState;
    public final MutableState pendingState;
    /**
     * Only forwarded; this class never reads durationMillis or enabled itself.
     */
    public final long durationMillis;
    public final boolean enabled;
    public final String label;
    public final MutableState extraState;
    /**
     * Flags from the caller; invoke ORs in 1, so a stored 4 reaches updateChangedFlags as 5.
     */
    private final int changed;

    public ExportOptionsComposable(ThemeColors viewModel, MutableState uiState, MutableState pendingState, long durationMillis, boolean enabled, String label, MutableState extraState, int i) {
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.pendingState = pendingState;
        this.durationMillis = durationMillis;
        this.enabled = enabled;
        this.label = label;
        this.extraState = extraState;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // Compose supplies the Composer as the first argument; any other object there fails this
        // cast.
        Composer $composer = (Composer) o;
        ((Integer) o1).intValue();
        // The changed value captured at construction is passed, so every restart
        // hands PasswordSection the flags the caller sent.
        PasswordScreenKt.PasswordSection(viewModel, uiState, pendingState, durationMillis, enabled, label, extraState, $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
