/*
 * Coroutine body that loads aiPlanTitle from the current PlanState into the name field, using an
 * empty string when the title is null. Unlike PlanNameEffect it writes every time, so each run
 * replaces the field's content. It follows the same create-then-invokeSuspend pattern.
 */
package app.editplan;

import app.plans.viewmodel.PlanState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.views.EditPlanScreenKt$EditPlanScreen$3$1", f = "EditPlanScreen.kt", l = {}, m = "invokeSuspend")
public final class PlanSubtitleEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final State<PlanState> planState;
    public final MutableState<androidx.compose.ui.text.input.TextFieldValue> nameState;

    // Takes the name state first and the plan state second, matching the order create passes them.
    public PlanSubtitleEffect(MutableState nameState, State planState, kotlin.coroutines.Continuation completion) {
        super(2, (kotlin.coroutines.Continuation<Object>) completion);
        this.planState = planState;
        this.nameState = nameState;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new PlanSubtitleEffect(nameState, this.planState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PlanSubtitleEffect) ((Object) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion))).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        String string = this.planState.getValue().aiPlanTitle;
        // Null is mapped to "" so textFieldValueOf always receives a string. As a result, a null
        // title clears the field.
        String string3 = string == null ? "" : string;
        androidx.compose.ui.text.input.TextFieldValue textFieldValue = app.noteeditor.ui.TextFieldValuesKt.textFieldValueOf(string3);
        // The field is overwritten even when the user has already typed something.
        this.nameState.setValue(textFieldValue);
        return kotlin.Unit.INSTANCE;
    }
}
