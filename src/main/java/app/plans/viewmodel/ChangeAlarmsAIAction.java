/*
 * Coroutine body that hands the captured $enabled flag to PlanState.copy$default on the view
 * model's current state, writes the copy to uiState, and then asks AlarmScheduler to schedule the
 * weekly reset with the view model's appContext. Both steps run in one invokeSuspend call with no
 * suspension, state first. create copies the view model and flag into a new instance for a given
 * continuation, and invoke runs that instance with Unit.
 */
package app.plans.viewmodel;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import alarms2.AlarmScheduler;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.viewmodels.PlansViewModel$changeAlarmsAI$1", f = "PlansViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChangeAlarmsAIAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $enabled;
    public final PlansViewModel this$0;

    public ChangeAlarmsAIAction(PlansViewModel plansViewModel, Continuation continuation, boolean z) {
        super(2, (Continuation<Object>) continuation);
        this.this$0 = plansViewModel;
        this.$enabled = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ChangeAlarmsAIAction(this.this$0, continuation, this.$enabled);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ChangeAlarmsAIAction) (Continuation) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Held in a local because both uiState and appContext are read from it.
        PlansViewModel plansViewModel = this.this$0;
        MutableState uiState = plansViewModel.uiState;
        uiState.setValue(PlanState.copy$default((PlanState) uiState.getValue(), null, null, null, null, null, null, null, null, null, false, false, 0.0f, 0.0f, false, false, null, null, null, false, false, false, false, false, false, false, false, false, false, null, null, null, this.$enabled, false, null, null, false, false, false, null, false, null, null, null, null, false, false, false, null, null, 0, 0, false, false, false, false, false, false, false, null, false, null, -1, -17, 3));
        // Runs for either value of $enabled; if it throws, uiState has already been changed.
        AlarmScheduler.scheduleWeeklyReset(plansViewModel.appContext);
        return Unit.INSTANCE;
    }
}
