/*
 * Puts a plan-type text into its own field of the view model's uiState, one slot before the field
 * ChangePlanTypeAiJob writes. The job holds the view model and the text, create and invoke run a
 * fresh copy, and invokeSuspend applies one update and completes without suspending.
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

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$changePlanType$1", f = "PlansViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangePlanTypeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $planType;
    public final PlansViewModel this$0;

    public ChangePlanTypeJob(PlansViewModel plansViewModel, String str, Continuation<? super ChangePlanTypeJob> continuation2) {
        super(2, (Continuation) continuation2);
        this.this$0 = plansViewModel;
        this.$planType = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation) new ChangePlanTypeJob(this.this$0, this.$planType, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke never runs this instance directly: it creates a new one with the same captured
        // values and starts that.
        return ((ChangePlanTypeJob) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here; from invoke the value is Unit.
        ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.this$0.uiState;
        // Built from the current state, the copy takes $planType in its one unmasked slot while
        // the other fields stay as they were.
        mutableStateFlow.setValue(PlanState.copy$default((PlanState) mutableStateFlow.getValue(), null, null, null, null, null, null, null, null, null, false, false, 0.0f, 0.0f, false, false, null, null, null, false, false, false, false, false, false, false, false, false, false, null, this.$planType, null, false, false, null, null, false, false, false, null, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, false, null, false, null, -1, -5, 3));
        return Unit.INSTANCE;
    }
}
