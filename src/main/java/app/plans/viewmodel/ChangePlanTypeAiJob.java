/*
 * Writes a given text into the plan-type field that sits beside the one ChangePlanTypeJob sets, in
 * the view model's uiState. The job captures the view model and the text, create and invoke start
 * a fresh copy, and invokeSuspend does one state update and finishes at once.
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

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$changePlanTypeAI$1", f = "PlansViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangePlanTypeAiJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $planTypeAi;
    public final PlansViewModel this$0;

    public ChangePlanTypeAiJob(PlansViewModel plansViewModel, String str, Continuation<? super ChangePlanTypeAiJob> continuation2) {
        super(2, (Continuation) continuation2);
        this.this$0 = plansViewModel;
        this.$planTypeAi = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation) new ChangePlanTypeAiJob(this.this$0, this.$planTypeAi, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new job is built for every run through create; the first argument is ignored there.
        return ((ChangePlanTypeAiJob) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Resumed with Unit from invoke, this check passes; a failure result is rethrown and
        // nothing is written.
        ResultKt.throwOnFailure(obj);
        MutableState mutableStateFlow = this.this$0.uiState;
        // The copy starts from the current state, and the masks let only the slot holding
        // $planTypeAi take the passed value, so all other fields are kept.
        mutableStateFlow.setValue(PlanState.copy$default((PlanState) mutableStateFlow.getValue(), null, null, null, null, null, null, null, null, null, false, false, 0.0f, 0.0f, false, false, null, null, null, false, false, false, false, false, false, false, false, false, false, null, null, this.$planTypeAi, false, false, null, null, false, false, false, null, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, false, null, false, null, -1, -9, 3));
        return Unit.INSTANCE;
    }
}
