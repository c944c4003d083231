package app.insertplan;

import Fi.Function0;

import O0.ActionCallback;

import Oi.StringsKt;

import Ri.CoroutineScope;
import Ri.h0_2;

import android.content.Context;

import app.bottomsheet.AccessController;
import app.compose.animation.StringFormatter;
import app.plans.viewmodel.PlanState;
import app.plans.viewmodel.PlansViewModel;

import c0.MutableState;
import c0.State;

import d1.TextFieldValue;

import ri.Unit;

import t0.NoteViewModel;

/**
 * Save-click handler. It validates the title and the small-step list, then launches the save and
 * resets the form when that job ends.
 */
public final class OnSaveClickHandler implements Function0 {
   public final ActionCallback keyboard;
   public final State uiState;
   public final AccessController snackbarState;
   public final MutableState planState;
   public final Context context;
   public final PlansViewModel viewModel;
   public final MutableState timeState;
   public final NoteViewModel navController;
   public final MutableState loading;
   public final CoroutineScope scope;

   public OnSaveClickHandler(MutableState planState, State uiState, CoroutineScope scope, Context context, PlansViewModel viewModel, MutableState timeState, NoteViewModel navController, MutableState loading, ActionCallback keyboard, AccessController snackbarState) {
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
      // Saving needs non-blank trimmed text and at least one small step. Whitespace-only text
      // counts as empty.
      if (StringsKt.trim(((TextFieldValue) this.planState.getValue()).annotatedString.text).toString().length() <= 0 || ((PlanState) this.uiState.getValue()).planSmallStepListLive.isEmpty()) {
         // The empty-title message wins. With both title and steps missing, only that one is
         // shown.
         if (StringsKt.trim(((TextFieldValue) this.planState.getValue()).annotatedString.text).toString().length() == 0) {
            StringFormatter.showMessage(this.context, 2131886439, this.context, 0);
         } else if (((PlanState) this.uiState.getValue()).planSmallStepListLive.isEmpty()) {
            StringFormatter.showMessage(this.context, 2131886139, this.context, 0);
         }
      } else {
         // Argument order matters: this timeState becomes the handler's dateState, and planState
         // becomes its timeState. The handler runs however the save job ends.
         h0_2.c(this.scope, null, null, new SavePlanContinuation(this.viewModel, this.planState, this.uiState, null), 3).invokeOnCompletion(new OnCompletionHandler(this.uiState, this.timeState, this.planState, this.viewModel, this.scope, this.navController, this.loading, this.keyboard, this.snackbarState));
      }

      return Unit.INSTANCE;
   }
}
