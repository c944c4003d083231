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
        c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$removeAllStepSmallPlan$1",
        f = "PlansViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RemoveAllStepSmallPlanCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlansViewModel viewModel;

    public RemoveAllStepSmallPlanCoroutine(
            PlansViewModel plansViewModel,
            Continuation<? super RemoveAllStepSmallPlanCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = plansViewModel;
    }

    @Override
    public final Continuation<Unit> create(
            Object obj, Continuation<?> continuation) {
        // A new instance per run keeps the same view model; the scope argument is not stored.
        return (Continuation<Unit>) (Continuation) new RemoveAllStepSmallPlanCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveAllStepSmallPlanCoroutine) (Object) create(
                (CoroutineScope) obj,
                (Continuation<?>) obj2
        )).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // invoke resumes with Unit, so this never throws on that path.
        ResultKt.throwOnFailure(obj);
        final MutableState uiState = viewModel.uiState;
        // No lock is held from this read to setValue, so a list change made in between is not in
        // this copy.
        final PlanState value = (PlanState) uiState.getValue();
        // kotlin.collections.EmptyList.INSTANCE goes in the slot that RemoveStepSmallPlanCoroutine fills with its shortened
        // list, with the same trailing integers, so both calls target the same slot.
        uiState.setValue(PlanState.copy(
                value,
                null,
                null,
                null,
                null,
                null,
                null,
                kotlin.collections.EmptyList.INSTANCE,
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
                3
        ));
        return Unit.INSTANCE;
    }
}
