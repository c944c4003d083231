/*
 * Compose recomposition callback that redraws one plan's progress bar from the stored progress and
 * plan id. It passes changed flags computed from 1, and only null-checks the incoming integer; the
 * constructor's int is not stored.
 */
package app.plans.stepsmall;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StepFloatContent implements Function2 {
    public final float progress;
    public final long planId;


    public StepFloatContent(float progress, int i, long planId) {
        this.progress = progress;
        this.planId = planId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        StepPlanComponents.ProgressBar(this.progress,planId, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
