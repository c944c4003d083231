package app.plans.ui;

import X.X0_2;

import app.plans.viewmodel.PlansViewModel;

import c0.t0_2;
import c0.u_2;

import com.veldelix.focs.feature_focs.domain.model.plans.Plan;

import eventsystem.EventSystemViewModel;

import ri.F_2;

/**
 * Field names do not match their contents. $vm holds the enabled flag, $topPadding the
 * EventSystemViewModel, $viewModel$delegate the sheet state and $updatePlan the state holder. Go
 * by the constructor.
 */
public final class PlanEditorEffect implements Fi.p_2 {
    public final Plan $plan;
    public final float $showSheet;
    public final PlansViewModel $todoViewModel;
    public final EventSystemViewModel $topPadding;
    public final t0_2 $updatePlan;
    public final X0_2 $viewModel$delegate;
    public final boolean $vm;
    public final float $vm$delegate;

    public PlanEditorEffect(Plan plan, X0_2 sheetState, t0_2 stateHolder, EventSystemViewModel eventSystemViewModel, PlansViewModel plansViewModel, boolean enabled, float vmDelegate, float showSheet, int changed) {
        this.$plan = plan;
        this.$viewModel$delegate = sheetState;
        this.$updatePlan = stateHolder;
        this.$topPadding = eventSystemViewModel;
        this.$todoViewModel = plansViewModel;
        this.$vm = enabled;
        this.$vm$delegate = vmDelegate;
        this.$showSheet = showSheet;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        c0.i_2 composer = (c0.i_2) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = u_2.a(65);
        Plan plan = this.$plan;
        X0_2 sheetState = this.$viewModel$delegate;
        t0_2 stateHolder = this.$updatePlan;
        EventSystemViewModel eventSystemViewModel = this.$topPadding;
        PlansViewModel plansViewModel = this.$todoViewModel;
        boolean enabled = this.$vm;
        float vmDelegate = this.$vm$delegate;
        float showSheet = this.$showSheet;
        // Arguments follow the constructor's order. Swapping the two floats would still compile
        // but would mix up their roles.
        PlanBottomSheet.showPlanSheet(plan, sheetState, stateHolder, eventSystemViewModel, plansViewModel, enabled, vmDelegate, showSheet, composer, changedFlags);
        return F_2.a;
    }
}
