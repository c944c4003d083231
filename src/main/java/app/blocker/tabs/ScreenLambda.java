package app.blocker.tabs;

import app.blocker.viewmodel.StatusViewModel;
import block.project.BlockProjectViewModel;
import androidx.compose.runtime.State;
import kotlin.Unit;

public final class ScreenLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final State state;
    public final long color;
    public final BlockProjectViewModel viewModel;
    public final StatusViewModel statusViewModel;

    /**
     * flags is not stored.
     */
    public ScreenLambda(androidx.compose.ui.Modifier modifier, State state, long color, BlockProjectViewModel viewModel, StatusViewModel statusViewModel, int flags) {
        this.modifier = modifier;
        this.state = state;
        this.color = color;
        this.viewModel = viewModel;
        this.statusViewModel = statusViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)composerArg;
        ((Number)flagsArg).intValue();
        // The caller's flags are read and dropped; AppAndWebBlockTabContent always gets u_2.a(1).
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        AppAndWebBlockTabScreenKt.AppAndWebBlockTabContent(this.modifier, this.state, this.color, this.viewModel, this.statusViewModel, composer, changed);
        return Unit.INSTANCE;
    }
}
