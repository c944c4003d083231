/*
 * Coroutine body that passes the captured $signal flag to PlanState.copy$default on the view
 * model's current PlanState and writes the copy back to uiState. The flag is fixed at construction
 * and carried by create into each fresh instance; invoke casts its first argument to
 * CoroutineScope and runs that instance's invokeSuspend with Unit, which returns without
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

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$updateSignal$1", f = "PlansViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateSignalAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Flag passed into the copied state; nothing else here reads it.
    public final boolean $signal;
    public final PlansViewModel this$0;

    public UpdateSignalAction(PlansViewModel plansViewModel, Continuation continuation, boolean z) {
        // Arity 2 matches Function2: scope plus continuation.
        super(2, (Continuation<Object>) continuation);
        this.this$0 = plansViewModel;
        this.$signal = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Carries $signal over to the new instance.
        return (Continuation<Unit>) (Continuation) new UpdateSignalAction(this.this$0, continuation, this.$signal);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UpdateSignalAction) (Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resumption throws here, before uiState is written.
        ResultKt.throwOnFailure(obj);
        MutableState uiState = this.this$0.uiState;
        uiState.setValue(PlanState.copy$default((PlanState) uiState.getValue(), null, null, null, null, null, null, null, null, null, false, false, 0.0f, 0.0f, false, false, null, null, null, false, false, false, this.$signal, false, false, false, false, false, false, null, null, null, false, false, null, null, false, false, false, null, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, false, null, false, null, -16777217, -1, 3));
        return Unit.INSTANCE;
    }
}
