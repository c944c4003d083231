package app.plans.ui;

import app.icons.ThemeColors;

import c0.k0_2;
import c0.u_2;

import ri.F_2;

/**
 * Forwards the captured state, flags and colors to showColumnOverlay. The field named $plan holds
 * the ThemeColors, not a plan.
 */
public final class FlagEffect implements Fi.p_2 {
    public final long $durationMs;
    public final boolean $enabled;
    public final boolean $isloading;
    public final ThemeColors $plan;
    public final k0_2 $progress$delegate;
    public final int $title$4;

    public FlagEffect(k0_2 state, boolean enabled, long durationMs, ThemeColors themeColors, boolean isLoading, int flags) {
        this.$progress$delegate = state;
        this.$enabled = enabled;
        this.$durationMs = durationMs;
        this.$plan = themeColors;
        this.$isloading = isLoading;
        this.$title$4 = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        c0.i_2 composer = (c0.i_2) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on in the stored flags, so 0 becomes 1 and 4 becomes 5.
        int changedFlags = u_2.a(this.$title$4 | 1);
        k0_2 state = this.$progress$delegate;
        boolean enabled = this.$enabled;
        long durationMs = this.$durationMs;
        ThemeColors themeColors = this.$plan;
        boolean isLoading = this.$isloading;
        StepSmallPlanComposablesKt.showColumnOverlay(state, enabled, durationMs, themeColors, isLoading, composer, changedFlags);
        return F_2.a;
    }
}
