/*
 * Coroutine body that switches the captured AccessController off by calling setEnabled(false) once
 * when it runs. invoke builds a fresh instance through create and runs that instance's
 * invokeSuspend directly. The object the caller holds therefore only carries the controller.
 */
package app.blocker.tabs;

import kotlinx.coroutines.CoroutineScope;
import app.bottomsheet.AccessController;
import kotlin.Unit;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.task_based_blocker.views.BlockRulesProjectScreenKt$BlockRulesProjectScreen$2$3$1$1", f = "BlockRulesProjectScreen.kt", l = {}, m = "invokeSuspend")
public final class ProjectScreenClearLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AccessController accessController;

    public ProjectScreenClearLambda(AccessController accessController, kotlin.coroutines.Continuation<? super ProjectScreenClearLambda> continuation) {
        super(2, (kotlin.coroutines.Continuation)continuation);
        this.accessController = accessController;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // The value argument is ignored; only the controller and the new continuation go into the
        // fresh instance.
        return (kotlin.coroutines.Continuation)(new ProjectScreenClearLambda(this.accessController, (kotlin.coroutines.Continuation)continuation));
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // scope must be a CoroutineScope, or the cast throws ClassCastException before the
        // controller is touched.
        return ((ProjectScreenClearLambda)(Object)this.create((CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The body has no suspension point: it always returns Unit.INSTANCE and never the suspended
        // marker.
        kotlin.ResultKt.throwOnFailure(result);
        // Reached only when throwOnFailure did not throw, so a failed result leaves the controller
        // unchanged.
        this.accessController.setEnabled(false);
        return Unit.INSTANCE;
    }
}
