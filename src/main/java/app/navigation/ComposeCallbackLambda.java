/*
 * Composable callback that redraws EventDialogPlan with the captured UI state, state holder and
 * event view model.
 */
package app.navigation;

import kotlin.jvm.functions.Function2;

import eventsystem.EventSystemViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;

public final class ComposeCallbackLambda implements Function2 {
   public final MutableState uiState;
   public final State stateHolder;
   public final EventSystemViewModel viewModel;
   /**
    * Serves as the base of the changed flags, not as a branch selector.
    */
   public final int actionId;

   public ComposeCallbackLambda(int actionId, EventSystemViewModel viewModel, MutableState uiState, State stateHolder) {
      this.uiState = uiState;
      this.stateHolder = stateHolder;
      this.viewModel = viewModel;
      this.actionId = actionId;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      // OR-ing in 1 sets bit 0, so actionId 0 yields 1 and actionId 6 yields 7, while an odd value
      // is unchanged before updateChangedFlags runs.
      int changed = RecomposeScopeImplKt.updateChangedFlags(actionId | 1);
      EventDialogPlanKt.EventDialogPlan(uiState, stateHolder, viewModel, composer, changed);
      return Unit.INSTANCE;
   }
}
