package app.blocker.ui2;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import block.project.BlockProjectViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class StateContentLambda implements Function2 {
    public final long color;
    public final BlockProjectViewModel viewModel;
    public final Modifier modifier;
    public final State state;
    public final int changed;

    public StateContentLambda(int changed, long color, BlockProjectViewModel blockProjectViewModel, Modifier modifier, State state) {
        this.state = state;
        this.modifier = modifier;
        this.color = color;
        this.viewModel = blockProjectViewModel;
        this.changed = changed;
    }

    /**
     * The incoming changed argument is discarded; only the stored flags are used.
     */
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        // Bit 1 is forced on, for example 6 | 1 = 7, before going through RecomposeScopeImplKt.updateChangedFlags.
        ProgressSection.renderProgress(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.color, this.viewModel, this.modifier, composer, this.state);
        return Unit.INSTANCE;
    }
}
