/*
 * A two-argument suspend lambda that turns off the AccessController's enabled flag when launched
 * as a coroutine effect. create copies the lambda around the same view model for a new
 * continuation. invoke builds that copy and runs it at once with Unit, and invokeSuspend does the
 * work without ever suspending.
 */
package app.blocker.edit2;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.bottomsheet.AccessController;

import kotlin.Unit;
import kotlin.ResultKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.views.edit.BlockerEditHomeScreenKt$BlockerEditHomeScreen$1$1$1", f = "BlockerEditHomeScreen.kt", l = {}, m = "invokeSuspend")
public final class BlockerEditEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final AccessController $viewModel;

    public BlockerEditEffect(AccessController accessController, kotlin.coroutines.Continuation<? super BlockerEditEffect> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.$viewModel = accessController;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        // Each launch gets a fresh instance that shares the same $viewModel; the first argument is
        // not kept.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new BlockerEditEffect(this.$viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BlockerEditEffect) (Object) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so setEnabled is skipped in that
        // case.
        ResultKt.throwOnFailure(obj);
        this.$viewModel.setEnabled(false);
        return Unit.INSTANCE;
    }
}
