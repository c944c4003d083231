/*
 * One class serves two separate redraw callbacks, chosen by $r8$classId. The first constructor
 * sets 0 and redraws the details of a small step plan with theme colors and a mutable state; the
 * second sets 1 and redraws the settings content with a settings view model, a mutable state and a
 * scroll state. The shared Object fields hold different types in each mode, so each branch casts
 * them back to what its own constructor stored.
 */
package app.plans.ui;

import app.icons.ThemeColors;
import app.settings.content.SettingsContentViewKt;
import app.settings2.SettingsViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan;

import kotlin.Unit;

public final class TwoModeEffect implements kotlin.jvm.functions.Function2 {
    public final int $r8$classId;
    public final Object $vm;
    public final Object $scrollState;
    public final MutableState $subscriptionStatus$delegate;

    public TwoModeEffect(StepSmallPlan plan, ThemeColors colors, MutableState state, int changed) {
        this.$r8$classId = 0;
        this.$scrollState = plan;
        this.$vm = colors;
        this.$subscriptionStatus$delegate = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any value other than 0 falls to the settings branch; only the two constructors set this
        // field, and only to 0 or 1.
        switch (this.$r8$classId) {
            case 0: {
                ThemeColors themeColors = (ThemeColors) this.$vm;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                StepSmallPlanComposablesKt.StepSmallPlanDetails((StepSmallPlan) this.$scrollState, themeColors, this.$subscriptionStatus$delegate, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
            default: {
                State scrollState = (State) this.$scrollState;
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.$vm;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The argument order differs from the details branch: the flags come first and the
                // scroll state comes last.
                SettingsContentViewKt.SettingsContentView(RecomposeScopeImplKt.updateChangedFlags(1), settingsViewModel, composer, this.$subscriptionStatus$delegate, scrollState);
                return Unit.INSTANCE;
            }
        }
    }

    public TwoModeEffect(int changed, SettingsViewModel settingsViewModel, MutableState state, State scrollState) {
        this.$r8$classId = 1;
        this.$vm = settingsViewModel;
        this.$subscriptionStatus$delegate = state;
        this.$scrollState = scrollState;
    }
}
