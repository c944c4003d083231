package app.blocker.edit;

import kotlin.jvm.functions.Function2;

import app.bottomsheet.AccessController;

import androidx.compose.ui.Modifier;

import app.blocker.viewmodel2.GBlockerViewModel;

import app.plans.stepsmall.StepPlanComponents;

import app.plans.viewmodel.PlansViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan;

import kotlin.Unit;

/**
 * One class serves two composable bodies. Kind 0 renders EditRulesSection and any other kind
 * renders StepBigPlanItem. The constructor that is called fixes the kind.
 */
public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final Object handler;
    public final Object extra;
    public final boolean flag;
    public final State state;

    /**
     * The changed argument is not stored; the call below always passes a fixed 3079.
     */
    public ScreenContentLambda(Modifier modifier, boolean enabled, State state, AccessController accessController, GBlockerViewModel gBlockerViewModel, int changed) {
        this.kind = 0;
        this.target = modifier;
        this.flag = enabled;
        this.state = state;
        this.handler = accessController;
        this.extra = gBlockerViewModel;
    }

    /**
     * The changed argument is not stored; the call below always passes a fixed 1.
     */
    public ScreenContentLambda(StepBigPlan stepBigPlan, State state, boolean enabled, PlansViewModel plansViewModel, MutableState mutableState, int changed) {
        this.kind = 1;
        this.target = stepBigPlan;
        this.state = state;
        this.flag = enabled;
        this.handler = plansViewModel;
        this.extra = mutableState;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) this.target;
                boolean enabled = this.flag;
                State rulesSectionVisible = this.state;
                AccessController chooseAppController = (AccessController) this.handler;
                GBlockerViewModel does = (GBlockerViewModel) this.extra;
                EditAppBlockerRulesSectionKt.EditRulesSection(modifier, enabled, rulesSectionVisible, chooseAppController, does, composer, RecomposeScopeImplKt.updateChangedFlags(3079));
                return Unit.INSTANCE;
            }
            default: {
                StepBigPlan plan = (StepBigPlan) this.target;
                State showRemoveStepDialog = this.state;
                boolean enabled = this.flag;
                PlansViewModel viewModel = (PlansViewModel) this.handler;
                MutableState showRemoveStepPlanDialog = (MutableState) this.extra;
                StepPlanComponents.StepBigPlanItem(plan, showRemoveStepDialog, enabled, viewModel, showRemoveStepPlanDialog, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
