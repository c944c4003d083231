/*
 * Coroutine body that passes the captured $date string to PlanState.copy$default on the view
 * model's current state, together with a flag that is true when $date or the state's time is
 * non-empty, and writes the copy back to uiState. UpdateTimeAction derives the same flag from the
 * other field. invoke creates a fresh instance through create and runs invokeSuspend with Unit,
 * which finishes without suspending.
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

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$updateDate$1", f = "PlansViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateDateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Date text as given; its format is not checked here.
    public final String $date;
    public final PlansViewModel this$0;

    public UpdateDateAction(PlansViewModel plansViewModel, String str, Continuation<? super UpdateDateAction> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.this$0 = plansViewModel;
        this.$date = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateDateAction(this.this$0, this.$date, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UpdateDateAction) (Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableState uiState = this.this$0.uiState;
        // time is read from the state before the write. Example: $date empty with time "09:30"
        // gives true, both empty gives false; a null $date throws NullPointerException at
        // length().
        uiState.setValue(PlanState.copy$default((PlanState) uiState.getValue(), null, null, null, null, null, null, null, null, null, false, false, 0.0f, 0.0f, false, false, null, this.$date, null, false, false, this.$date.length() > 0 || ((PlanState) uiState.getValue()).time.length() > 0, false, false, false, false, false, false, false, null, null, null, false, false, null, null, false, false, false, null, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, false, null, false, null, -8912897, -1, 3));
        return Unit.INSTANCE;
    }
}
