/*
 * Coroutine body that tears down the delegate held in a ViewTargetRequestManager's d field. It
 * cancels the delegate's e, removes the view target from the delegate's lifecycle when the target
 * is a LifecycleObserver, removes the delegate itself, and finally clears d. create makes a fresh
 * instance bound to the same manager, and invoke creates one and runs it at once.
 */
package app.request;

import Fi.Function2;

import Ri.CoroutineScope;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import ri.ResultKt;
import ri.Unit;

import app.coroutine.context.Continuation;

import wi.CoroutineSingletons;

import xi.DebugMetadata;
import xi.SuspendLambda;

@DebugMetadata(c = "coil.request.ViewTargetRequestManager$dispose$1", f = "ViewTargetRequestManager.kt", l = {}, m = "invokeSuspend")
public final class t_2 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ViewTargetRequestManager a;

    public t_2(ViewTargetRequestManager viewTargetRequestManager, Continuation<? super t_2> continuation2) {
        super(2, (Continuation) continuation2);
        this.a = viewTargetRequestManager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        return (Continuation<Unit>) (Continuation) new t_2(this.a, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation2) {
        return ((t_2) (Object) create(coroutineScope, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any teardown happens.
        ResultKt.throwOnFailure(obj);
        s_2 viewTargetRequestDelegate = this.a.d;
        if (viewTargetRequestDelegate != null) {
            Lifecycle lifecycle = viewTargetRequestDelegate.d;
            // Cancelled with a null cause, before either observer is removed.
            viewTargetRequestDelegate.e.cancel(null);
            Y4.b_2 viewTarget = viewTargetRequestDelegate.c;
            if (viewTarget instanceof LifecycleObserver) {
                // Targets that are not a LifecycleObserver are skipped here.
                lifecycle.removeObserver((LifecycleObserver) viewTarget);
            }
            lifecycle.removeObserver(viewTargetRequestDelegate);
        }
        // Cleared even when d was already null, and the body finishes without suspending, so a
        // repeated run changes nothing further.
        this.a.d = null;
        return Unit.INSTANCE;
    }
}
