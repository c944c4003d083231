/*
 * Composable content lambda that draws AppAndWebBlockTabContent with the modifier, state, color
 * and two view models captured at construction. invoke unboxes the incoming flags without using
 * them and always passes c0.u_2.a(1) instead.
 */
package app.blocker.tabs;

import app.blocker.viewmodel.StatusViewModel;
import block.project.BlockProjectViewModel;
import c0.k1_2;
import ri.F_2;

public final class ScreenLambda implements Fi.p_2 {
    public final androidx.compose.ui.d_2 modifier;
    public final k1_2 state;
    /**
     * Kept as a primitive long and passed through unchanged on every call.
     */
    public final long color;
    public final BlockProjectViewModel viewModel;
    public final StatusViewModel statusViewModel;

    public ScreenLambda(androidx.compose.ui.d_2 modifier, k1_2 state, long color, BlockProjectViewModel viewModel, StatusViewModel statusViewModel, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.color = color;
        this.viewModel = viewModel;
        this.statusViewModel = statusViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        c0.i_2 composer = (c0.i_2)composerArg;
        ((Number)flagsArg).intValue();
        int changed = c0.u_2.a(1);
        AppAndWebBlockTabScreenKt.AppAndWebBlockTabContent(this.modifier, this.state, this.color, this.viewModel, this.statusViewModel, composer, changed);
        return F_2.a;
    }
}
