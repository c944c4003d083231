/*
 * Coroutine body that, once started, sets the captured AccessController's visibility to false and
 * completes with Unit. The create method builds a fresh instance bound to the same controller for
 * each start. The invoke method chains create and invokeSuspend, so the body runs straight away on
 * the caller's continuation.
 */
package app.ui.blocker;

import app.bottomsheet.AccessController;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.example.focs.feature_focs.presentation.features.additional_features.notification_blocker.blocker.views.edit.EditNBlockerScreenKt$EditNBlockerScreen$1$1$1", f = "EditNBlockerScreen.kt", l = {}, m = "invokeSuspend")
public final class EditNBlockerEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured controller. The create method passes this same reference to each new instance, so
    // every run acts on one controller.
    public final AccessController $state;

    public EditNBlockerEffect(AccessController accessController, Continuation<? super EditNBlockerEffect> continuation) {
        // Arity 2 matches Function2: a scope argument plus the continuation.
        super(2, (Continuation) continuation);
        this.$state = accessController;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EditNBlockerEffect(this.$state, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is cast but otherwise unused; only the continuation carries over into
        // the new instance.
        return ((EditNBlockerEffect) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed value is a failure result, so a failed start never reaches
        // setVisible.
        ResultKt.throwOnFailure(obj);
        this.$state.setVisible(false);
        return Unit.INSTANCE;
    }
}
