/*
 * Captures a plan with its duration, enabled flag and colors, and draws it again through
 * PlanCardView.renderPlan each time it is invoked with a Composer.
 */
package app.actions2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.icons.ThemeColors;
import com.veldelix.focs.feature_focs.domain.model.plans.Plan;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlanContentAction implements Function2 {
    public final Plan plan;
    public final long durationMillis;
    public final boolean enabled;
    public final ThemeColors handler;

    public PlanContentAction(Plan plan, long durationMillis, boolean enabled, ThemeColors handler, int flags) {
        this.plan = plan;
        this.durationMillis = durationMillis;
        this.enabled = enabled;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The incoming mask is unboxed but not used; the callee always gets the mask built from 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        PlanCardView.renderPlan(this.plan, this.durationMillis, this.enabled, this.handler, composer, changed);
        return Unit.INSTANCE;
    }
}
