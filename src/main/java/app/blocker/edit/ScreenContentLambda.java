/*
 * Composable content lambda with two forms: kind 0 renders the app blocker's rules section, and
 * kind 1 renders one big plan step item. Each constructor stores its arguments in the shared
 * fields under the kind it sets, and invoke reads them back with the matching casts. It then
 * passes the composer and a fixed flag value to the rendering call.
 */
package app.blocker.edit;

import Fi.p_2;

import app.bottomsheet.AccessController;

import androidx.compose.ui.Modifier;

import app.blocker.viewmodel2.GBlockerViewModel;

import app.plans.stepsmall.StepPlanComponents;

import app.plans.viewmodel.PlansViewModel;

import c0.i_2;
import c0.k0_2;
import c0.k1_2;
import c0.u_2;

import com.veldelix.focs.feature_focs.domain.model.plans.StepBigPlan;

import ri.F_2;

public final class ScreenContentLambda implements p_2 {
    /**
     * Only 0 is checked; every other value, which the second constructor sets as 1, runs the
     * step-item branch.
     */
    public final int kind;
    public final Object target;
    public final Object handler;
    public final Object extra;
    public final boolean flag;
    public final k1_2 state;

    /**
     * The changed argument is not stored; the flags passed on in invoke are fixed per kind.
     */
    public ScreenContentLambda(Modifier modifier, boolean enabled, k1_2 state, AccessController accessController, GBlockerViewModel gBlockerViewModel, int changed) {
        this.kind = 0;
        this.target = modifier;
        this.flag = enabled;
        this.state = state;
        this.handler = accessController;
        this.extra = gBlockerViewModel;
    }

    public ScreenContentLambda(StepBigPlan stepBigPlan, k1_2 state, boolean enabled, PlansViewModel plansViewModel, k0_2 mutableState, int changed) {
        this.kind = 1;
        this.target = stepBigPlan;
        this.state = state;
        this.flag = enabled;
        this.handler = plansViewModel;
        this.extra = mutableState;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        i_2 composer = (i_2) composerValue;
        ((Integer) changedValue).getClass();
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) this.target;
                boolean enabled = this.flag;
                k1_2 rulesSectionVisible = this.state;
                AccessController chooseAppController = (AccessController) this.handler;
                GBlockerViewModel does = (GBlockerViewModel) this.extra;
                EditAppBlockerRulesSectionKt.EditRulesSection(modifier, enabled, rulesSectionVisible, chooseAppController, does, composer, u_2.a(3079));
                return F_2.a;
            }
            default: {
                // The plan, the step dialog state and the remove-dialog state go through in the
                // same order the second constructor received them.
                StepBigPlan plan = (StepBigPlan) this.target;
                k1_2 showRemoveStepDialog = this.state;
                boolean enabled = this.flag;
                PlansViewModel viewModel = (PlansViewModel) this.handler;
                k0_2 showRemoveStepPlanDialog = (k0_2) this.extra;
                StepPlanComponents.StepBigPlanItem(plan, showRemoveStepDialog, enabled, viewModel, showRemoveStepPlanDialog, composer, u_2.a(1));
                return F_2.a;
            }
        }
    }
}
