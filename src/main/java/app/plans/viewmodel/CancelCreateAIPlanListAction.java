/*
 * Coroutine body that hands the captured $enabled flag to PlanState.copy$default on the view
 * model's current PlanState and writes the copy back to uiState. The flag is fixed at construction
 * and carried by create into each fresh instance, so every run of a given instance writes the same
 * value. invoke casts its first argument to CoroutineScope, creates that instance and calls
 * invokeSuspend with Unit, which returns without suspending.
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

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$cancelCreateAIPlanList$1", f = "PlansViewModel.kt", l = {}, m = "invokeSuspend")
public final class CancelCreateAIPlanListAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Flag passed into the copied state; nothing else here reads it.
    public final boolean $enabled;
    public final PlansViewModel this$0;

    public CancelCreateAIPlanListAction(PlansViewModel plansViewModel, Continuation continuation, boolean z) {
        super(2, (Continuation<Object>) continuation);
        this.this$0 = plansViewModel;
        this.$enabled = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Passes $enabled on so the new instance writes the same flag.
        return (Continuation<Unit>) (Continuation) new CancelCreateAIPlanListAction(this.this$0, continuation, this.$enabled);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CancelCreateAIPlanListAction) (Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resumption throws here, before uiState is touched.
        ResultKt.throwOnFailure(obj);
        MutableState uiState = this.this$0.uiState;
        uiState.setValue(PlanState.copy$default((PlanState) uiState.getValue(), null, null, null, null, null, null, null, null, null, false, false, 0.0f, 0.0f, false, false, null, null, null, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, null, null, false, false, false, null, this.$enabled, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, false, null, false, null, -1, -135425, 3));
        return Unit.INSTANCE;
    }
}
