package app.blocker.tabs;

import Ri.G_2;
import app.bottomsheet.AccessController;
import ri.F_2;

@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.task_based_blocker.views.BlockRulesProjectScreenKt$BlockRulesProjectScreen$2$3$1$1", f = "BlockRulesProjectScreen.kt", l = {}, m = "invokeSuspend")
public final class ProjectScreenClearLambda extends xi.i_2 implements Fi.p_2 {
    public final AccessController accessController;

    public ProjectScreenClearLambda(AccessController accessController, vi.d_2<? super ProjectScreenClearLambda> continuation) {
        super(2, (vi.d_2)continuation);
        this.accessController = accessController;
    }

    // create ignores value and copies only accessController, so every invoke runs on a fresh
    // instance.
    @Override
    public final vi.d_2<F_2> create(Object value, vi.d_2<?> continuation) {
        return (vi.d_2)(new ProjectScreenClearLambda(this.accessController, (vi.d_2)continuation));
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProjectScreenClearLambda)(Object)this.create((G_2)scope, (vi.d_2)continuation)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        wi.a_2 suspended = wi.a_2.COROUTINE_SUSPENDED;
        // The body has no suspension point: it always returns F_2.a and never the suspended
        // marker.
        ri.r_2.b(result);
        // Passes false, the same value ProjectScreenEnableLambda passes.
        this.accessController.b(false);
        return F_2.a;
    }
}
