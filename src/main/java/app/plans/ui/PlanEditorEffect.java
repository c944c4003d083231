/*
 * Replays PlanBottomSheet.showPlanSheet with a plan, a sheet state, a state holder, the
 * event-system and plans view models, a boolean and two floats, all captured at construction,
 * whenever it is invoked with a composer. The changed flags are always derived from the fixed
 * value 65, not from any constructor argument, and a trailing 0 is appended to the call.
 */
package app.plans.ui;

import androidx.compose.material3.SheetState;

import app.plans.viewmodel.PlansViewModel;

import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.veldelix.focs.feature_focs.domain.model.plans.Plan;

import eventsystem.EventSystemViewModel;

import kotlin.Unit;

public final class PlanEditorEffect implements kotlin.jvm.functions.Function2 {
    public final Plan $plan;
    public final float $showSheet;
    public final PlansViewModel $todoViewModel;
    public final EventSystemViewModel $topPadding;
    public final State $updatePlan;
    public final SheetState $viewModel$delegate;
    public final boolean $vm;
    public final float $vm$delegate;

    public PlanEditorEffect(Plan plan, SheetState sheetState, State stateHolder, EventSystemViewModel eventSystemViewModel, PlansViewModel plansViewModel, boolean enabled, float vmDelegate, float showSheet, int changed) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(65);
        Plan plan = this.$plan;
        SheetState sheetState = this.$viewModel$delegate;
        State stateHolder = this.$updatePlan;
        EventSystemViewModel eventSystemViewModel = this.$topPadding;
        PlansViewModel plansViewModel = this.$todoViewModel;
        boolean enabled = this.$vm;
        float vmDelegate = this.$vm$delegate;
        float showSheet = this.$showSheet;
        PlanBottomSheet.showPlanSheet(plan, sheetState, stateHolder, eventSystemViewModel, plansViewModel, enabled, vmDelegate, showSheet, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
