/*
 * Completion callback for a launched job. It clears date and time in the text field states and in
 * the view model, removes all step plans, and then launches one follow-up coroutine on the shared
 * scope. The current editSignalBigPlan value in PlanState picks which follow-up runs. The cause is
 * never read, so the same clearing happens whether the job ended normally, failed or was
 * cancelled.
 */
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


import kotlin.Unit;

import androidx.compose.ui.focus.FocusRequester;

public final class OnCompletionHandler implements Function1 {
   public final SoftwareKeyboardController keyboard;
   public final State uiState;
   public final AccessController dialogs;
   public final MutableState dateState;
   public final FocusRequester navController;
   public final MutableState loading;
   public final CoroutineScope scope;
   public final MutableState timeState;
   public final PlansViewModel viewModel;

   public OnCompletionHandler(State uiState, MutableState dateState, MutableState timeState, PlansViewModel viewModel, CoroutineScope scope, FocusRequester navController, MutableState loading, SoftwareKeyboardController keyboard, AccessController dialogs) {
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
      // With big-plan editing on, time is cleared before date and resetStateContinuation gets the
      // loading flag, keyboard, dialog controller and view model. Otherwise date is cleared first
      // and hideSheetAfterSaveContinuation gets only the focus requester.
      if (((PlanState) this.uiState.getValue()).editSignalBigPlan) {
         this.timeState.setValue(app.noteeditor.ui.TextFieldValuesKt.textFieldValueOf(""));
         this.dateState.setValue(app.noteeditor.ui.TextFieldValuesKt.textFieldValueOf(""));
         this.viewModel.handleEvent(new PlanIntent.UpdateTime(""));
         this.viewModel.handleEvent(new PlanIntent.UpdateDate(""));
         this.viewModel.handleEvent(PlanIntent.RemoveAllStepSmallPlan.INSTANCE);
         // launch with EmptyCoroutineContext and default start inherits the scope's context and
         // schedules the coroutine right away. This method returns without waiting for it.
         BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launchScope, continuation) -> ResetStateContinuationKt.resetStateContinuation(this.loading, this.keyboard, this.dialogs, this.viewModel, continuation));
      } else {
         this.dateState.setValue(app.noteeditor.ui.TextFieldValuesKt.textFieldValueOf(""));
         this.timeState.setValue(app.noteeditor.ui.TextFieldValuesKt.textFieldValueOf(""));
         this.viewModel.handleEvent(new PlanIntent.UpdateDate(""));
         this.viewModel.handleEvent(new PlanIntent.UpdateTime(""));
         this.viewModel.handleEvent(PlanIntent.RemoveAllStepSmallPlan.INSTANCE);
         BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launchScope, continuation) -> HideSheetAfterSaveContinuationKt.hideSheetAfterSaveContinuation(this.navController, continuation));
      }

   }
}
