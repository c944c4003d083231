package app.editplan;

import app.plans.viewmodel.PlanIntent;
import app.plans.viewmodel.PlansViewModel;
import androidx.compose.runtime.MutableState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.views.EditPlanScreenKt$EditPlanScreen$4$1", f = "EditPlanScreen.kt", l = {}, m = "invokeSuspend")
public final class EmptyNameCheckEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState<androidx.compose.ui.text.input.TextFieldValue> nameState;
    public final PlansViewModel events;

    public EmptyNameCheckEffect(MutableState<androidx.compose.ui.text.input.TextFieldValue> nameState, PlansViewModel events, kotlin.coroutines.Continuation<? super EmptyNameCheckEffect> completion) {
        super(2, (kotlin.coroutines.Continuation<Object>) completion);
        this.nameState = nameState;
        this.events = events;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new EmptyNameCheckEffect(nameState, events, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EmptyNameCheckEffect) ((Object) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion))).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Only the length is checked, with no trimming, so a name of " " counts as text and
        // reports false.
        if (this.nameState.getValue().a.b.length() > 0) {
            this.events.handleEvent(new PlanIntent.RemotePlanTitleStatus(false));
        } else {
            this.events.handleEvent(new PlanIntent.RemotePlanTitleStatus(true));
        }
        return kotlin.Unit.INSTANCE;
    }
}
