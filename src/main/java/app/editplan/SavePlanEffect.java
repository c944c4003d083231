/*
 * Coroutine body that shows the bottom-sheet form and sets the loading flag to true.
 * SpeechPermissionLambda case 0 launches it when no AI plan creation is loading.
 * ResetEditFormEffect does the reverse, hiding the form and setting the flag back to false.
 */
package app.editplan;

import app.bottomsheet.AccessController;
import androidx.compose.runtime.MutableState;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.views.EditPlanScreenKt$EditPlanScreen$6$1$1$1$1$1", f = "EditPlanScreen.kt", l = {}, m = "invokeSuspend")
public final class SavePlanEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AccessController form;
    public final MutableState<Boolean> loadingState;

    // Takes the loading flag first and the form second, the same order create uses.
    public SavePlanEffect(MutableState loadingState, AccessController form, kotlin.coroutines.Continuation completion) {
        super(2, (kotlin.coroutines.Continuation<Object>) completion);
        this.form = form;
        this.loadingState = loadingState;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // The copy shares the same form and flag, so writes from any instance reach the same UI
        // state.
        AccessController accessController = this.form;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new SavePlanEffect(loadingState, accessController, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SavePlanEffect) ((Object) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion))).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The form is shown before the loading flag turns true.
        this.form.setVisible(true);
        this.loadingState.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
