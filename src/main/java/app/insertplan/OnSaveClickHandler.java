/*
 * Click handler for saving a plan. It checks that the plan text is not blank and that the live
 * step list has entries. If a check fails, it shows a message and starts nothing. If both pass, it
 * launches savePlanContinuation on the given scope and attaches an OnCompletionHandler, built from
 * the same states, that runs when that job ends.
 */
package app.insertplan;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;

import android.content.Context;

import app.bottomsheet.AccessController;
import app.compose.animation.StringFormatter;
import app.plans.viewmodel.PlanState;
import app.plans.viewmodel.PlansViewModel;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;

import androidx.compose.ui.focus.FocusRequester;

public final class OnSaveClickHandler implements Function0 {
   public final SoftwareKeyboardController keyboard;
   public final State uiState;
   public final AccessController snackbarState;
   public final MutableState planState;
   public final Context context;
   public final PlansViewModel viewModel;
   public final MutableState timeState;
   public final FocusRequester navController;
   public final MutableState loading;
   public final CoroutineScope scope;

   public OnSaveClickHandler(MutableState planState, State uiState, CoroutineScope scope, Context context, PlansViewModel viewModel, MutableState timeState, FocusRequester navController, MutableState loading, SoftwareKeyboardController keyboard, AccessController snackbarState) {
      this.planState = planState;
      this.uiState = uiState;
      this.scope = scope;
      this.context = context;
      this.viewModel = viewModel;
      this.timeState = timeState;
      this.navController = navController;
      this.loading = loading;
      this.keyboard = keyboard;
      this.snackbarState = snackbarState;
   }

   @Override
   public final Object invoke() {
      // The text is trimmed before it is measured, so a title made only of spaces counts as empty.
      // For example, "  " trims to length 0 and blocks the save.
      if (StringsKt.trim(((TextFieldValue) this.planState.getValue()).getText()).toString().length() <= 0 || ((PlanState) this.uiState.getValue()).planSmallStepListLive.isEmpty()) {
         // A blank title takes priority: if both checks fail, only the first message appears.
         if (StringsKt.trim(((TextFieldValue) this.planState.getValue()).getText()).toString().length() == 0) {
            StringFormatter.showMessage(this.context, 2131886439, this.context, 0);
         } else if (((PlanState) this.uiState.getValue()).planSmallStepListLive.isEmpty()) {
            StringFormatter.showMessage(this.context, 2131886139, this.context, 0);
         }
      } else {
         // invokeOnCompletion ties the clearing handler to this job, so the clearing happens after
         // the save coroutine finishes, fails or is cancelled.
         BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launchScope, continuation) -> SavePlanContinuationKt.savePlanContinuation(this.uiState, this.planState, this.viewModel, continuation)).invokeOnCompletion(new OnCompletionHandler(this.uiState, this.timeState, this.planState, this.viewModel, this.scope, this.navController, this.loading, this.keyboard, this.snackbarState));
      }

      return Unit.INSTANCE;
   }
}
