package app.insertplan;

import Fi.Function1;

import O0.ActionCallback;

import Ri.CoroutineScope;
import Ri.h0_2;

import app.bottomsheet.AccessController;
import app.plans.viewmodel.PlanIntent;
import app.plans.viewmodel.PlanState;
import app.plans.viewmodel.PlansViewModel;

import c0.MutableState;
import c0.State;

import d1.TextFieldValue;

import k1.FloatUtils;

import ri.Unit;

import t0.NoteViewModel;

/**
 * Runs once the save job ends. It clears the date and time fields and the small-step list, then
 * launches a follow-up coroutine.
 */
public final class OnCompletionHandler implements Function1 {
   public final ActionCallback keyboard;
   public final State uiState;
   public final AccessController dialogs;
   public final MutableState dateState;
   public final NoteViewModel navController;
   public final MutableState loading;
   public final CoroutineScope scope;
   public final MutableState timeState;
   public final PlansViewModel viewModel;

   public OnCompletionHandler(State uiState, MutableState dateState, MutableState timeState, PlansViewModel viewModel, CoroutineScope scope, NoteViewModel navController, MutableState loading, ActionCallback keyboard, AccessController dialogs) {
      this.uiState = uiState;
      this.dateState = dateState;
      this.timeState = timeState;
      this.viewModel = viewModel;
      this.scope = scope;
      this.navController = navController;
      this.loading = loading;
      this.keyboard = keyboard;
      this.dialogs = dialogs;
   }

   @Override
   public Object invoke(Object cause) {
      this.invoke((Throwable) cause);
      return Unit.INSTANCE;
   }

   public final void invoke(Throwable cause) {
      // The two branches reset the same fields. They differ in date/time order and in which
      // follow-up is launched: ResetStateContinuation when editSignalBigPlan is set,
      // HideSheetAfterSaveContinuation otherwise.
      if (((PlanState) this.uiState.getValue()).editSignalBigPlan) {
         this.timeState.setValue(new TextFieldValue("", 0L, 6));
         this.dateState.setValue(new FloatUtils(0));
         // Both the local field states and the view model values are cleared. Clearing only one
         // would leave them out of step.
         this.viewModel.handleEvent(new PlanIntent.UpdateTime(""));
         this.viewModel.handleEvent(new PlanIntent.UpdateDate(""));
         this.viewModel.handleEvent(PlanIntent.RemoveAllStepSmallPlan.INSTANCE);
         // The follow-up is launched in scope, not chained to the save job that has just finished.
         h0_2.c(this.scope, null, null, new ResetStateContinuation(this.viewModel, this.keyboard, this.loading, this.dialogs, null), 3);
      } else {
         this.dateState.setValue(new FloatUtils(0));
         this.timeState.setValue(new TextFieldValue("", 0L, 6));
         this.viewModel.handleEvent(new PlanIntent.UpdateDate(""));
         this.viewModel.handleEvent(new PlanIntent.UpdateTime(""));
         this.viewModel.handleEvent(PlanIntent.RemoveAllStepSmallPlan.INSTANCE);
         h0_2.c(this.scope, null, null, new HideSheetAfterSaveContinuation(this.navController, null), 3);
      }

   }
}
