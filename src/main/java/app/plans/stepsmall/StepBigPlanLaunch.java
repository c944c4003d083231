/*
 * Launches the step completion effect for one big step plan, but only when the plan screen is
 * editable and the isVisible flag is false. In that case it launches a coroutine in the given
 * scope and passes in the view model, the plan and the loading state for the effect to use. In
 * every other case it does nothing and returns Unit.
 */
package app.plans.stepsmall;

import kotlinx.coroutines.BuildersKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.plans.viewmodel.PlanState;
import app.plans.viewmodel.PlansViewModel;

import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StepBigPlanLaunch implements Function0 {
    /**
     * Holds a PlanState rather than a scroll position; its editable field gates the launch.
     */
    public final State scrollState;
    public final CoroutineScope scope;
    public final MutableState isVisible;
    public final PlansViewModel onLaunch;
    public final StepBigPlan stepBigPlan;
    public final MutableState isLoading;

    public StepBigPlanLaunch(State scrollState, CoroutineScope scope, MutableState isVisible, PlansViewModel onLaunch, StepBigPlan stepBigPlan,
            MutableState isLoading) {
        this.scrollState = scrollState;
        this.scope = scope;
        this.isVisible = isVisible;
        this.onLaunch = onLaunch;
        this.stepBigPlan = stepBigPlan;
        this.isLoading = isLoading;
    }

    @Override
    public final Object invoke() {
        if (((PlanState) scrollState.getValue()).editable && !(Boolean) isVisible.getValue()) {
            Function2 effect = (s, c) -> StepBigPlanCompletionEffectKt.StepBigPlanCompletionEffect(onLaunch, stepBigPlan, isLoading,
                    (Continuation) c);
       // Runs in the caller's scope with no extra context, so the effect stops when that scope is
       // cancelled.
       BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, effect);
        }
        return Unit.INSTANCE;
    }
}
