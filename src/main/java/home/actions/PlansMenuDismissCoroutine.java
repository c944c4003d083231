/*
 * Coroutine body that sets a Boolean holder to true and finishes without suspending. create makes
 * a copy of the action with the same holder and a new completion. invoke builds that copy and runs
 * its invokeSuspend with Unit, and invokeSuspend rethrows a failed input result before writing the
 * value.
 */
package home.actions;

import c0.k0_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.plans.components.plan_list.options.PlansOptionsMenuKt$PlansOptionsMenu$2$1", f = "PlansOptionsMenu.kt", l = {}, m = "invokeSuspend")
public final class PlansMenuDismissCoroutine extends SuspendLambda implements Function2 {
    public final k0_2<Boolean> loadingState;

    public PlansMenuDismissCoroutine(k0_2<Boolean> mutableState, Continuation<? super PlansMenuDismissCoroutine> completion) {
        // Arity 2 matches the scope and continuation parameters that invoke receives.
        super(2, (Continuation) completion);
        this.loadingState = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PlansMenuDismissCoroutine(this.loadingState, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlansMenuDismissCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, the exception is thrown here and the holder
        // is left unchanged.
        ResultKt.throwOnFailure(obj);
        this.loadingState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
