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
        "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$onResume$1",
    f = "PlansViewModel.kt",
    l = {},
    m = "invokeSuspend")
public final class OnResumeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final PlansViewModel viewModel;
  public final boolean resumed;

  public OnResumeCoroutine(
      PlansViewModel plansViewModel,
      Continuation continuation,
      boolean z) {
    super(2, continuation);
    this.viewModel = plansViewModel;
    this.resumed = z;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    PlansViewModel viewModel = this.viewModel;
    boolean z = this.resumed;

    // A new instance per run keeps the same view model and flag; the scope argument is not stored.
    // The flag comes after the continuation in the constructor.
    return (Continuation<Unit>) (Continuation) new OnResumeCoroutine(viewModel, continuation, z);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((OnResumeCoroutine) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2))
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
    final boolean z = this.resumed;
    // Only the z slot carries a value; the rest are null, false or zero. No lock is held between
    // the read above and this write, so a change made in between is not in the copy.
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
            z,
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
            -4194305,
            -1,
            3));
    return Unit.INSTANCE;
  }
}
