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
        "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$minimalMode$1",
    f = "PlansViewModel.kt",
    l = {},
    m = "invokeSuspend")
public final class MinimalModeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final boolean minimalMode;
  public final PlansViewModel viewModel;

  public MinimalModeCoroutine(
      PlansViewModel plansViewModel,
      Continuation continuation,
      boolean z) {
    super(2, continuation);
    this.viewModel = plansViewModel;
    this.minimalMode = z;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    PlansViewModel viewModel = this.viewModel;
    boolean z = this.minimalMode;

    // A new instance per run keeps the same view model and flag; the scope argument is not stored.
    // The constructor takes the flag after the continuation.
    return (Continuation<Unit>) (Continuation) new MinimalModeCoroutine(viewModel, continuation, z);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((MinimalModeCoroutine) (Object) create((CoroutineScope) obj, (Continuation<?>) obj2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // invoke resumes with Unit, so this never throws for runs started there.
    ResultKt.throwOnFailure(obj);
    final MutableState uiState;
    uiState = this.viewModel.uiState;
    final PlanState value = (PlanState) uiState.getValue();
    final boolean z = this.minimalMode;
    // Only the z slot carries a value; the rest are null, false or zero. Nothing locks between
    // getValue and setValue, so a change made in between is not in this copy.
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
            z,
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
            -1073741825,
            -1,
            3));
    return Unit.INSTANCE;
  }
}
