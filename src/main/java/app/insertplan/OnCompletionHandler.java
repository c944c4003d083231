package app.insertplan;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import app.bottomsheet.AccessController;
import app.plans.viewmodel.PlanIntent;
import app.plans.viewmodel.PlanState;
import app.plans.viewmodel.PlansViewModel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.compose.ui.text.input.TextFieldValue;

import k1.FloatUtils;

import kotlin.Unit;

import t0.NoteViewModel;

/**
 * Runs once the save job ends. It clears the date and time fields and the small-step list, then
 * launches a follow-up coroutine.
 */
public final class OnCompletionHandler implements Function1 {
   public final SoftwareKeyboardController keyboard;
   public final State uiState;
   public final AccessController dialogs;
   public final MutableState dateState;
   public final NoteViewModel navController;
   public final MutableState loading;
   public final CoroutineScope scope;
   public final MutableState timeState;
   public final PlansViewModel viewModel;

   public OnCompletionHandler(State uiState, MutableState dateState, MutableState timeState, PlansViewModel viewModel, CoroutineScope scope, NoteViewModel navController, MutableState loading, SoftwareKeyboardController keyboard, AccessController dialogs) {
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
         BuildersKt.c(this.scope, null, null, new ResetStateContinuation(this.viewModel, this.keyboard, this.loading, this.dialogs, null), 3);
      } else {
         this.dateState.setValue(new FloatUtils(0));
         this.timeState.setValue(new TextFieldValue("", 0L, 6));
         this.viewModel.handleEvent(new PlanIntent.UpdateDate(""));
         this.viewModel.handleEvent(new PlanIntent.UpdateTime(""));
         this.viewModel.handleEvent(PlanIntent.RemoveAllStepSmallPlan.INSTANCE);
         BuildersKt.c(this.scope, null, null, new HideSheetAfterSaveContinuation(this.navController, null), 3);
      }

   }
}
