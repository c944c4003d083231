/*
 * Stores a chosen PlanCreationMethod in the view model's uiState. The constructor captures the
 * view model and the method, create builds a fresh job bound to a new continuation, invoke runs
 * that fresh job, and invokeSuspend makes the one state write and returns without suspending.
 */
package app.plans.viewmodel;

import app.ui.insert.PlanCreationMethod;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$changePlanCreationMethod$1", f = "PlansViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangePlanCreationMethodJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PlansViewModel this$0;
    public final PlanCreationMethod $plan;

    public ChangePlanCreationMethodJob(PlansViewModel plansViewModel, PlanCreationMethod planCreationMethod, Continuation<? super ChangePlanCreationMethodJob> continuation2) {
        super(2, (Continuation) continuation2);
        this.this$0 = plansViewModel;
        this.$plan = planCreationMethod;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation) new ChangePlanCreationMethodJob(this.this$0, this.$plan, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call goes through create, so a new job carries the captured view model and method;
        // create ignores obj.
        return ((ChangePlanCreationMethodJob) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // When started through invoke the resumed value is Unit, so this passes; a failure value
        // would be rethrown here before any write.
        ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.this$0.uiState;
        // The current state is copied and written back; through the trailing masks only the
        // argument carrying $plan replaces its field, and every other field keeps its current
        // value.
        mutableStateFlow.setValue(PlanState.copy$default((PlanState) mutableStateFlow.getValue(), null, null, null, null, null, null, null, null, null, false, false, 0.0f, 0.0f, false, false, null, null, null, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, null, this.$plan, false, false, false, null, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, false, null, false, null, -1, -129, 3));
        return Unit.INSTANCE;
    }
}
