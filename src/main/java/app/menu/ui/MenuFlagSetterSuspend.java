/*
 * A suspend lambda that, when launched in a coroutine, sets the captured boolean state to true and
 * finishes without suspending. create makes a fresh copy holding the same state for each new
 * coroutine. invoke builds that copy and runs invokeSuspend on it with Unit.
 */
package app.menu.ui;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.home_features.projects.components.options.ProjectOptionsMenuKt$ProjectOptionsMenu$3$1", f = "ProjectOptionsMenu.kt", l = {}, m = "invokeSuspend")
public final class MenuFlagSetterSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState<Boolean> $isDefaultProject$delegate;

    public MenuFlagSetterSuspend(MutableState<Boolean> mutableState, Continuation<? super MenuFlagSetterSuspend> continuation) {
        super(2, (Continuation) continuation);
        this.$isDefaultProject$delegate = mutableState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MenuFlagSetterSuspend(this.$isDefaultProject$delegate, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so it must be a scope or null, or the cast
        // throws.
        return ((MenuFlagSetterSuspend) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows the exception when the coroutine was resumed with a failed
        // Result, before the state is touched.
        ResultKt.throwOnFailure(obj);
        this.$isDefaultProject$delegate.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
