/*
 * Coroutine body that shows the bottom-sheet form when the current plan state has
 * editSignalBigPlan set. It reads the State when the coroutine runs, not when the object is built.
 * invoke calls create to get a fresh instance bound to the same state and form, then runs
 * invokeSuspend once with Unit.
 */
package app.editplan;

import app.bottomsheet.AccessController;
import app.plans.viewmodel.PlanState;
import androidx.compose.runtime.State;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.views.EditPlanScreenKt$EditPlanScreen$6$3$1", f = "EditPlanScreen.kt", l = {}, m = "invokeSuspend")
public final class CompletePlanEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final State<PlanState> state;
    public final AccessController form;

    public CompletePlanEffect(State<PlanState> state, AccessController form, kotlin.coroutines.Continuation<? super CompletePlanEffect> completion) {
        super(2, (kotlin.coroutines.Continuation<Object>) completion);
        this.state = state;
        this.form = form;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CompletePlanEffect(state, form, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CompletePlanEffect) ((Object) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion))).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed result carries a failure. Nothing in the body suspends, so
        // this only checks the first entry.
        kotlin.ResultKt.throwOnFailure(result);
        // When the flag is false the form is left as it is. This effect only ever shows the form
        // and never hides it.
        if (this.state.getValue().editSignalBigPlan) {
            this.form.setVisible(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
