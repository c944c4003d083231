/*
 * Coroutine body that resets the insert-plan screen in one pass. It stops loading, hides the
 * keyboard and the snackbar, and clears date and time in both the view model and the text fields.
 * It then drops the single step and the step list, returns the creation method to SelectMethod,
 * and turns off both edit signals. It has no suspension point, and each run works on a fresh
 * instance made by create from the same captured states.
 */
package app.insertplan;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlinx.coroutines.CoroutineScope;

import app.bottomsheet.AccessController;
import app.plans.viewmodel.PlanIntent;
import app.plans.viewmodel.PlansViewModel;
import app.ui.insert.PlanCreationMethod;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.ResultKt;
import kotlin.Unit;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
   c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.components.edit_plan.insert_plan.manuel.InsertPlanKt$InsertPlan$9$1$1",
   f = "InsertPlan.kt",
   l = {},
   m = "invokeSuspend"
)
public final class InsertPlanResetLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableState<Boolean> loading;
   public final SoftwareKeyboardController keyboard;
   public final AccessController snackbarState;
   public final PlansViewModel viewModel;
   public final MutableState<TextFieldValue> dateState;
   public final MutableState<TextFieldValue> timeState;
   public final MutableState<Boolean> navController;

   public InsertPlanResetLambda(MutableState<Boolean> loading, SoftwareKeyboardController keyboard, AccessController snackbarState, PlansViewModel viewModel, MutableState<TextFieldValue> dateState, MutableState<TextFieldValue> timeState, MutableState<Boolean> navController, Continuation<? super InsertPlanResetLambda> completion) {
      // Arity 2 matches the (scope, continuation) pair that a coroutine builder passes to a
      // Function2 body.
      super(2, (Continuation) completion);
      this.loading = loading;
      this.keyboard = keyboard;
      this.snackbarState = snackbarState;
      this.viewModel = viewModel;
      this.dateState = dateState;
      this.timeState = timeState;
      this.navController = navController;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Copies every captured reference into a new instance bound to the given completion, so the
      // receiver itself is never run.
      return (Continuation<Unit>) (Continuation) new InsertPlanResetLambda(this.loading, this.keyboard, this.snackbarState, this.viewModel, this.dateState, this.timeState, this.navController, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Builds that fresh instance and runs its body at once, with Unit as the resumed value.
      return ((InsertPlanResetLambda) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed value carries a failure, before any state is changed.
      ResultKt.throwOnFailure(result);
      this.loading.setValue(Boolean.FALSE);
      SoftwareKeyboardController keyboard = this.keyboard;
      // keyboard may be null; only the hide step is skipped then.
      if (keyboard != null) {
         keyboard.hide();
      }

      this.snackbarState.setVisible(false);
      // Date and time are cleared twice, through intents in the view model and in the local text
      // field states, so the stored plan and the visible fields agree.
      this.viewModel.handleEvent(new PlanIntent.UpdateDate(""));
      this.viewModel.handleEvent(new PlanIntent.UpdateTime(""));
      this.dateState.setValue(TextFieldValues.emptyTextFieldValue());
      this.timeState.setValue(TextFieldValues.emptyTextFieldValue());
      // The small-plan edit signal goes off before its single step and the whole step list are
      // cleared.
      this.viewModel.handleEvent(new PlanIntent.EditSignalSmallPlan(false));
      this.viewModel.handleEvent(new PlanIntent.UpdateStepSmallPlanSingle(null));
      this.viewModel.handleEvent(PlanIntent.RemoveAllStepSmallPlan.INSTANCE);
      this.viewModel.handleEvent(new PlanIntent.ChangePlanCreationMethod(PlanCreationMethod.SelectMethod));
      this.viewModel.handleEvent(new PlanIntent.EditSignalBigPlan(false));
      // The hidden flag is cleared last, after every other reset has been applied.
      this.navController.setValue(false);
      return Unit.INSTANCE;
   }
}
