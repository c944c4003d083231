/*
 * Coroutine body that copies the stored plan's name into the editable name field. It reads
 * planSingle from the current PlanState. When that plan exists and its name is not empty, it
 * replaces nameState with a TextFieldValue built from the name. It runs through the same
 * create-then-invokeSuspend pair as the other effects.
 */
package app.editplan;

import app.plans.viewmodel.PlanState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.veldelix.focs.feature_focs.domain.model.plans.Plan;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.views.EditPlanScreenKt$EditPlanScreen$1$1", f = "EditPlanScreen.kt", l = {}, m = "invokeSuspend")
public final class PlanNameEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final State<PlanState> planState;
    public final MutableState<androidx.compose.ui.text.input.TextFieldValue> nameState;

    // Parameters come name state first, then plan state, and create keeps that order when it
    // builds a copy.
    public PlanNameEffect(MutableState nameState, State planState, kotlin.coroutines.Continuation completion) {
        super(2, (kotlin.coroutines.Continuation<Object>) completion);
        this.planState = planState;
        this.nameState = nameState;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PlanNameEffect(nameState, this.planState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PlanNameEffect) ((Object) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion))).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Plan plan = this.planState.getValue().planSingle;
        // With no plan, or a plan whose name is empty, the field keeps what it already holds, so a
        // missing plan never wipes the user's input.
        if (plan != null && plan.getPlanName().length() > 0) {
            androidx.compose.ui.text.input.TextFieldValue textFieldValue = app.noteeditor.ui.TextFieldValuesKt.textFieldValueOf(plan.getPlanName());
            // The whole TextFieldValue is replaced, not edited in place.
            this.nameState.setValue(textFieldValue);
        }
        return kotlin.Unit.INSTANCE;
    }
}
