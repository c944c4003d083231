package app.blocker.tabs;

import Ri.G_2;
import app.bottomsheet.AccessController;
import ri.F_2;

@xi.e_2(c = "com.veldelix.focs.feature_focs.presentation.features.additional_features.task_based_blocker.views.BlockRulesProjectScreenKt$BlockRulesProjectScreen$1$1$1", f = "BlockRulesProjectScreen.kt", l = {}, m = "invokeSuspend")
public final class ProjectScreenEnableLambda extends xi.i_2 implements Fi.p_2 {
    public final AccessController accessController;

    public ProjectScreenEnableLambda(AccessController accessController, vi.d_2<? super ProjectScreenEnableLambda> continuation) {
        super(2, (vi.d_2)continuation);
        this.accessController = accessController;
    }

    // create ignores value and copies only accessController, so every invoke runs on a fresh
    // instance.
    @Override
    public final vi.d_2<F_2> create(Object value, vi.d_2<?> continuation) {
        return (vi.d_2)(new ProjectScreenEnableLambda(this.accessController, (vi.d_2)continuation));
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ProjectScreenEnableLambda)(Object)this.create((G_2)scope, (vi.d_2)continuation)).invokeSuspend(F_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        wi.a_2 suspended = wi.a_2.COROUTINE_SUSPENDED;
        // The body has no suspension point: it always returns F_2.a and never the suspended
        // marker.
        ri.r_2.b(result);
        // Passes false; ProjectScreenSuspendLambda passes true for the same controller.
        this.accessController.b(false);
        return F_2.a;
    }
}
