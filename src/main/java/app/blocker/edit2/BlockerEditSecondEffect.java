package app.blocker.edit2;

import Fi.p_2;

import Ri.G_2;

import app.bottomsheet.AccessController;

import ri.F_2;
import ri.r_2;

@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.advanced_blocker.views.edit.BlockerEditHomeScreenKt$BlockerEditHomeScreen$3$2$1$1", f = "BlockerEditHomeScreen.kt", l = {}, m = "invokeSuspend")
public final class BlockerEditSecondEffect extends xi.i_2 implements p_2 {
    public final AccessController $viewModel;

    public BlockerEditSecondEffect(AccessController accessController, vi.d_2<? super BlockerEditSecondEffect> continuation) {
        super(2, (vi.d_2) continuation);
        this.$viewModel = accessController;
    }

    @Override
    public final vi.d_2<F_2> create(Object obj, vi.d_2<?> continuation) {
        // Each launch gets a fresh instance that shares the captured view model.
        return (vi.d_2<F_2>) (vi.d_2) new BlockerEditSecondEffect(this.$viewModel, (vi.d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BlockerEditSecondEffect) (Object) create((G_2) scope, (vi.d_2) continuation)).invokeSuspend(F_2.a);
    }

    // Never suspends; it goes straight through to set the view model inactive and returns F_2.a.
    @Override
    public final Object invokeSuspend(Object obj) {
        wi.a_2 coroutine_suspended = wi.a_2.COROUTINE_SUSPENDED;
        r_2.b(obj);
        this.$viewModel.setActive(false);
        return F_2.a;
    }
}
