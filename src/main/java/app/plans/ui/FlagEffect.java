/*
 * Holds the arguments for showColumnOverlay (a mutable state, two booleans, a duration, theme
 * colors and an int of changed flags) and replays that call with them whenever it is invoked with
 * a composer. Unlike the single-value wrappers here, it keeps the int given to its constructor and
 * folds it into the flags it passes on.
 */
package app.plans.ui;

import app.icons.ThemeColors;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class FlagEffect implements kotlin.jvm.functions.Function2 {
    public final long $durationMs;
    public final boolean $enabled;
    public final boolean $isloading;
    public final ThemeColors $plan;
    public final MutableState $progress$delegate;
    public final int $title$4;

    public FlagEffect(MutableState state, boolean enabled, long durationMs, ThemeColors themeColors, boolean isLoading, int flags) {
        this.$progress$delegate = state;
        this.$enabled = enabled;
        this.$durationMs = durationMs;
        this.$plan = themeColors;
        this.$isloading = isLoading;
        this.$title$4 = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing with 1 sets the lowest bit whatever was captured, before updateChangedFlags
        // adjusts it: a stored 4 becomes 5, and a stored 5 stays 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$title$4 | 1);
        MutableState state = this.$progress$delegate;
        boolean enabled = this.$enabled;
        long durationMs = this.$durationMs;
        ThemeColors themeColors = this.$plan;
        boolean isLoading = this.$isloading;
        StepSmallPlanComposablesKt.showColumnOverlay(state, enabled, durationMs, themeColors, isLoading, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
