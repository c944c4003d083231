/*
 * Takes one small-plan step out of the plan state in PlansViewModel. invokeSuspend makes a mutable
 * copy of planSmallStepListLive and removes the captured step from it. It then hands the shortened
 * list to copy$default to build the state that replaces the current one in uiState. The view model
 * and step are set by the constructor, and invoke uses create to get a fresh instance for each
 * continuation before running invokeSuspend, which never suspends.
 */
package app.plans.viewmodel;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.veldelix.focs.feature_focs.domain.model.plans.StepSmallPlan;

import java.util.ArrayList;

@DebugMetadata(
    c =
        "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$removeStepSmallPlan$1",
    f = "PlansViewModel.kt",
    l = {},
    m = "invokeSuspend")
public final class RemoveStepSmallPlanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  // Compared with equals against the list's elements; a plan equal to several entries removes only
  // one of them.
  public final StepSmallPlan plan;
  public final PlansViewModel viewModel;

  public RemoveStepSmallPlanCoroutine(
      PlansViewModel plansViewModel,
      StepSmallPlan stepSmallPlan,
      Continuation<? super RemoveStepSmallPlanCoroutine> continuation) {
    // The typed continuation goes to SuspendLambda as a raw Continuation; arity 2 matches the two
    // arguments that invoke takes.
    super(2, (Continuation) continuation);
    this.viewModel = plansViewModel;
    this.plan = stepSmallPlan;
  }

  // obj is not used; only the view model and step carry over to the new instance.
  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    PlansViewModel viewModel = this.viewModel;
    StepSmallPlan stepSmallPlan = this.plan;

    return (Continuation<Unit>) (Continuation)
        new RemoveStepSmallPlanCoroutine(viewModel, stepSmallPlan, (Continuation) continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((RemoveStepSmallPlanCoroutine) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows a failure held in obj, so nothing is removed after a failed resume.
    ResultKt.throwOnFailure(obj);
    final MutableState uiState;
    uiState = this.viewModel.uiState;
    // Work on a mutable copy of the current list
    final ArrayList<StepSmallPlan> stepSmallPlanList = (ArrayList<StepSmallPlan>)
        kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) ((PlanState) uiState.getValue()).planSmallStepListLive);
    // With the list [S1, S2, S3] and plan equal to S2, the copy becomes [S1, S3]. If nothing
    // matches, remove returns false and the unchanged copy is still written back.
    stepSmallPlanList.remove(this.plan);
    // The list stored in the previous PlanState is never edited. The copy from toMutableList is
    // the only list changed, and the state written here holds that copy.
    uiState.setValue(
        PlanState.copy$default(
            (PlanState) uiState.getValue(),
            null,
            null,
            null,
            null,
            null,
            null,
            stepSmallPlanList,
            null,
            null,
            false,
            false,
            0.0f,
            0.0f,
            false,
            false,
            null,
            null,
            null,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            false,
            false,
            null,
            null,
            false,
            false,
            false,
            null,
            false,
            null,
            null,
            null,
            null,
            false,
            false,
            false,
            null,
            null,
            0,
            0,
            false,
            false,
            false,
            false,
            false,
            false,
            false,
            null,
            false,
            null,
            -129,
            -1,
            3));
    return Unit.INSTANCE;
  }
}
