package app.plans.ui;

import app.icons.ThemeColors;
import app.settings.content.SettingsContentViewKt;
import app.settings2.SettingsViewModel;

import c0.k0_2;
import c0.k1_2;
import c0.u_2;

import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan;

import ri.F_2;

/**
 * $r8$classId 0, from the first constructor, draws StepSmallPlanDetails, and any other id draws
 * SettingsContentView. Field names fit the settings mode only.
 */
public final class TwoModeEffect implements Fi.p_2 {
    public final int $r8$classId;
    public final Object $vm;
    public final Object $scrollState;
    public final k0_2 $subscriptionStatus$delegate;

    public TwoModeEffect(StepSmallPlan plan, ThemeColors colors, k0_2 state, int changed) {
        this.$r8$classId = 0;
        // In mode 0 the plan sits in $scrollState and the colors in $vm, and invoke casts them
        // back on that basis.
        this.$scrollState = plan;
        this.$vm = colors;
        this.$subscriptionStatus$delegate = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$r8$classId) {
            case 0: {
                ThemeColors themeColors = (ThemeColors) this.$vm;
                c0.i_2 composer = (c0.i_2) composerArg;
                ((Integer) changedArg).getClass();
                StepSmallPlanComposablesKt.StepSmallPlanDetails((StepSmallPlan) this.$scrollState, themeColors, this.$subscriptionStatus$delegate, composer, u_2.a(385));
                return F_2.a;
            }
            // Only the second constructor, which sets the id to 1, reaches this branch.
            default: {
                k1_2 scrollState = (k1_2) this.$scrollState;
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.$vm;
                c0.i_2 composer = (c0.i_2) composerArg;
                ((Integer) changedArg).getClass();
                SettingsContentViewKt.SettingsContentView(u_2.a(1), settingsViewModel, composer, this.$subscriptionStatus$delegate, scrollState);
                return F_2.a;
            }
        }
    }

    public TwoModeEffect(int changed, SettingsViewModel settingsViewModel, k0_2 state, k1_2 scrollState) {
        this.$r8$classId = 1;
        this.$vm = settingsViewModel;
        this.$subscriptionStatus$delegate = state;
        this.$scrollState = scrollState;
    }
}
