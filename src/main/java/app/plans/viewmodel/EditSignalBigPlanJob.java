/*
 * Sets one boolean flag in the view model's uiState to the captured value. The job keeps the view
 * model and the flag, create and invoke start a fresh copy, and invokeSuspend makes one state
 * write and ends without suspending.
 */
package app.plans.viewmodel;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$editSignalBigPlan$1", f = "PlansViewModel.kt", l = {}, m = "invokeSuspend")
public final class EditSignalBigPlanJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $bigPlanFlag;
    public final PlansViewModel this$0;

    // Unlike most jobs here the continuation comes before the flag, and create passes its
    // arguments in this same order.
    public EditSignalBigPlanJob(PlansViewModel plansViewModel, Continuation continuation2, boolean bigPlanFlag) {
        super(2, continuation2);
        this.this$0 = plansViewModel;
        this.$bigPlanFlag = bigPlanFlag;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation) new EditSignalBigPlanJob(this.this$0, continuation2, this.$bigPlanFlag);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a new job through create, with the first argument unused.
        return ((EditSignalBigPlanJob) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // From invoke the resumed value is Unit; a failure value would be rethrown before the
        // state changes.
        ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.this$0.uiState;
        // The current state is copied and written back with $bigPlanFlag in the one field its mask
        // leaves open; other fields keep their values.
        mutableStateFlow.setValue(PlanState.copy$default((PlanState) mutableStateFlow.getValue(), null, null, null, null, null, null, null, null, null, false, false, 0.0f, 0.0f, false, false, null, null, null, false, false, false, false, false, this.$bigPlanFlag, false, false, false, false, null, null, null, false, false, null, null, false, false, false, null, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, false, null, false, null, -67108865, -1, 3));
        return Unit.INSTANCE;
    }
}
