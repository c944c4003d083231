package app.blocker.edit2;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.bottomsheet.AccessController;

import kotlin.Unit;
import kotlin.ResultKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.views.edit.BlockerEditHomeScreenKt$BlockerEditHomeScreen$1$1$1", f = "BlockerEditHomeScreen.kt", l = {}, m = "invokeSuspend")
public final class BlockerEditEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final AccessController $viewModel;

    public BlockerEditEffect(AccessController accessController, vi.d_2<? super BlockerEditEffect> continuation) {
        super(2, (vi.d_2) continuation);
        this.$viewModel = accessController;
    }

    @Override
    public final vi.d_2<Unit> create(Object obj, vi.d_2<?> continuation) {
        // Each launch gets a fresh instance bound to the same view model.
        return (vi.d_2<Unit>) (vi.d_2) new BlockerEditEffect(this.$viewModel, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BlockerEditEffect) (Object) create((CoroutineScope) scope, (vi.d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Has no suspension points; it runs straight through and marks the view model inactive.
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutine_suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.$viewModel.setActive(false);
        return Unit.INSTANCE;
    }
}
