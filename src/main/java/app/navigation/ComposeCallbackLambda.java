package app.navigation;

import kotlin.jvm.functions.Function2;

import eventsystem.EventSystemViewModel;

import c0.i_2;
import c0.k0_2;
import c0.t0_2;
import c0.u_2;

import kotlin.Unit;

/**
 * Recomposition callback for EventDialogPlan, with actionId doubling as the flags value.
 */
public final class ComposeCallbackLambda implements Function2 {
   public final k0_2 uiState;
   public final t0_2 stateHolder;
   public final EventSystemViewModel viewModel;
   public final int actionId;

   public ComposeCallbackLambda(int actionId, EventSystemViewModel viewModel, k0_2 uiState, t0_2 stateHolder) {
      this.uiState = uiState;
      this.stateHolder = stateHolder;
      this.viewModel = viewModel;
      this.actionId = actionId;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      i_2 composer = (i_2) composerArg;
      ((Integer) changedArg).getClass();
      // actionId is passed with its lowest bit set. For example, 4 becomes 5 and 5 stays 5.
      int changed = u_2.a(actionId | 1);
      EventDialogPlanKt.EventDialogPlan(uiState, stateHolder, viewModel, composer, changed);
      return Unit.INSTANCE;
   }
}
