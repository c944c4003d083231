/*
 * Coroutine body that, when run, replaces the view model's uiState with a copy of the current
 * PlanState built by PlanState.copy$default, passing no value captured by this object. create
 * makes a fresh instance bound to a new continuation, invoke casts its first argument to
 * CoroutineScope and runs that instance's invokeSuspend with Unit, and invokeSuspend finishes in
 * one pass without suspending.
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

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$backupBigPlanList$1", f = "PlansViewModel.kt", l = {}, m = "invokeSuspend")
public final class BackupBigPlanListAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Owning view model; invokeSuspend reads and writes its uiState.
    public final PlansViewModel this$0;

    public BackupBigPlanListAction(PlansViewModel plansViewModel, Continuation continuation) {
        // Arity 2 matches Function2: the scope and the continuation handed to invoke.
        super(2, (Continuation<Object>) continuation);
        this.this$0 = plansViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BackupBigPlanListAction(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BackupBigPlanListAction) (Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the coroutine was resumed with a failure, so the state write below is
        // skipped in that case.
        ResultKt.throwOnFailure(obj);
        MutableState uiState = this.this$0.uiState;
        uiState.setValue(PlanState.copy$default((PlanState) uiState.getValue(), null, null, null, null, null, null, null, null, null, false, false, 0.0f, 0.0f, false, false, null, null, null, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, null, null, false, false, false, null, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, false, null, false, null, -17, -1, 3));
        return Unit.INSTANCE;
    }
}
