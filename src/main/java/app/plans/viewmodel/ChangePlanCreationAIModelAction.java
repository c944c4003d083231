/*
 * Coroutine body that hands the captured $model string to PlanState.copy$default on the view
 * model's current PlanState and writes the copy back to uiState. create binds the same view model
 * and $model to a new continuation, invoke casts its first argument to CoroutineScope and runs
 * that instance with Unit, and invokeSuspend returns Unit.INSTANCE after the single write without
 * suspending.
 */
package app.plans.viewmodel;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$changePlanCreationAIModel$1", f = "PlansViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangePlanCreationAIModelAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Model identifier passed on unchanged; nothing here checks it for null or emptiness.
    // DispatchedAction kind 0 reads selectAIModel from this same uiState when pricing.
    public final String $model;
    public final PlansViewModel this$0;

    public ChangePlanCreationAIModelAction(PlansViewModel plansViewModel, String str, Continuation<? super ChangePlanCreationAIModelAction> continuation) {
        // Arity 2 matches Function2's scope and continuation arguments.
        super(2, (Continuation<Object>) continuation);
        this.this$0 = plansViewModel;
        this.$model = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ChangePlanCreationAIModelAction(this.this$0, this.$model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ChangePlanCreationAIModelAction) (Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws the stored exception if the coroutine resumed with a failure.
        ResultKt.throwOnFailure(obj);
        MutableState uiState = this.this$0.uiState;
        uiState.setValue(PlanState.copy$default((PlanState) uiState.getValue(), null, null, null, null, null, null, null, null, null, false, false, 0.0f, 0.0f, false, false, null, null, null, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, null, null, false, false, false, null, false, null, this.$model, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, false, null, false, null, -1, -16385, 3));
        return Unit.INSTANCE;
    }
}
