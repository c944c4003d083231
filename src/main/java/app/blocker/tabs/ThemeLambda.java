package app.blocker.tabs;

import block.project.BlockProjectViewModel;
import app.bottomsheet.AccessController;
import app.blocker.rules.InsertRulesBlockProjectsKt;
import c0.k0_2;
import c0.k1_2;
import c0.t0_2;
import ri.F_2;

public final class ThemeLambda implements Fi.p_2 {
    public final k1_2 state;
    public final BlockProjectViewModel viewModel;
    public final AccessController accessController;
    public final k0_2 mutableState;

    /**
     * Accepts a t0_2 but keeps it typed as k1_2.
     */
    public ThemeLambda(t0_2 state, BlockProjectViewModel viewModel, AccessController accessController, k0_2 mutableState) {
        this.state = state;
        this.viewModel = viewModel;
        this.accessController = accessController;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        c0.i_2 composer = (c0.i_2)composerArg;
        int changed = ((Number)changedArg).intValue();
        // Same low-bit test as the tab row: when (changed & 3) == 2, the else branch runs.
        if(composer.p(changed & 1, (changed & 3) != 2)) {
            // The state value must be a v0.s_2, or the cast throws. It is read again on every
            // invoke.
            long color = ((v0.s_2)this.mutableState.getValue()).a;
            InsertRulesBlockProjectsKt.InsertRulesBlock(this.state, color, this.viewModel, this.accessController, composer, 3072);
        } else {
            composer.E();
        }

        return F_2.a;
    }
}
