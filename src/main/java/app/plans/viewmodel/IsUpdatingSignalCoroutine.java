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

@DebugMetadata(
    c =
        "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$isUpdatingSignal$1",
    f = "PlansViewModel.kt",
    l = {},
    m = "invokeSuspend")
public final class IsUpdatingSignalCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final PlansViewModel viewModel;

  public IsUpdatingSignalCoroutine(
      PlansViewModel plansViewModel, Continuation continuation) {
    super(2, continuation);
    this.viewModel = plansViewModel;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    PlansViewModel viewModel = this.viewModel;

    // Each run gets a new instance with the same view model; the scope argument is not kept.
    return (Continuation<Unit>) (Continuation) new IsUpdatingSignalCoroutine(viewModel, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((IsUpdatingSignalCoroutine) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // invoke resumes with Unit, so this never throws on that path.
    ResultKt.throwOnFailure(obj);
    final MutableState uiState;
    uiState = this.viewModel.uiState;
    final PlanState value = (PlanState) uiState.getValue();
    // Every argument here is null, false or zero, so this call differs from the other PlanState
    // updates only in its trailing integers. No lock is held between the read and this write.
    uiState.setValue(
        PlanState.copy(
            value,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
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
            -2049,
            -1,
            3));
    return Unit.INSTANCE;
  }
}
