package app.insertplan;

import Fi.Function2;

import O0.ActionCallback;

import Ri.CoroutineScope;

import app.bottomsheet.AccessController;
import app.plans.viewmodel.PlanIntent;
import app.plans.viewmodel.PlansViewModel;
import app.ui.insert.PlanCreationMethod;

import c0.MutableState;

import d1.TextFieldValue;

import ri.ResultKt;
import ri.Unit;

import t0.StateHolder;

import app.coroutine.context.Continuation;

import wi.CoroutineSingletons;

import xi.DebugMetadata;
import xi.SuspendLambda;

/**
 * Coroutine body that returns the insert-plan form to its starting state. No step suspends, so it
 * finishes within a single invokeSuspend call.
 */
@DebugMetadata(
   c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.components.edit_plan.insert_plan.manuel.InsertPlanKt$InsertPlan$9$1$1",
   f = "InsertPlan.kt",
   l = {},
   m = "invokeSuspend"
)
public final class InsertPlanResetLambda extends SuspendLambda implements Function2 {
   public final MutableState<Boolean> loading;
   public final ActionCallback keyboard;
   public final AccessController snackbarState;
   public final PlansViewModel viewModel;
   public final MutableState<TextFieldValue> dateState;
   public final MutableState<TextFieldValue> timeState;
   public final StateHolder navController;

   public InsertPlanResetLambda(MutableState<Boolean> loading, ActionCallback keyboard, AccessController snackbarState, PlansViewModel viewModel, MutableState<TextFieldValue> dateState, MutableState<TextFieldValue> timeState, StateHolder navController, Continuation<? super InsertPlanResetLambda> completion) {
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
      // Each launch gets a fresh instance carrying the same captured states. The value argument is
      // ignored.
      return (Continuation<Unit>) (Continuation) new InsertPlanResetLambda(this.loading, this.keyboard, this.snackbarState, this.viewModel, this.dateState, this.timeState, this.navController, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Starts the body at once with Unit as the initial result.
      return ((InsertPlanResetLambda) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume rethrows here, before any state is touched.
      ResultKt.throwOnFailure(result);
      // Loading is cleared first, so it is already false if a later handler throws.
      this.loading.setValue(Boolean.FALSE);
      ActionCallback keyboard = this.keyboard;
      // keyboard may be null, and dismissal is then skipped.
      if (keyboard != null) {
         keyboard.dismiss();
      }

      this.snackbarState.setVisible(false);
      // View model date and time are cleared before the local text fields, so both sides end up
      // empty.
      this.viewModel.handleEvent(new PlanIntent.UpdateDate(""));
      this.viewModel.handleEvent(new PlanIntent.UpdateTime(""));
      this.dateState.setValue(new TextFieldValue("", 0L, 6));
      this.timeState.setValue(new TextFieldValue("", 0L, 6));
      // Clears both edit signals, the single step and the step list, and returns the creation
      // method to SelectMethod.
      this.viewModel.handleEvent(new PlanIntent.EditSignalSmallPlan(false));
      this.viewModel.handleEvent(new PlanIntent.UpdateStepSmallPlanSingle(null));
      this.viewModel.handleEvent(PlanIntent.RemoveAllStepSmallPlan.INSTANCE);
      this.viewModel.handleEvent(new PlanIntent.ChangePlanCreationMethod(PlanCreationMethod.SelectMethod));
      this.viewModel.handleEvent(new PlanIntent.EditSignalBigPlan(false));
      // setHidden(false) comes last, after every other reset has been applied.
      this.navController.setHidden(false);
      return Unit.INSTANCE;
   }
}
