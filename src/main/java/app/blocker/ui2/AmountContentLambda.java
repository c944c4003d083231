package app.blocker.ui2;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import block.project.BlockProjectViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class AmountContentLambda implements Function2 {
    public final long color;
    public final BlockProjectViewModel viewModel;
    public final Modifier modifier;
    public final State state;
    public final int changed;

    public AmountContentLambda(int changed, long color, BlockProjectViewModel blockProjectViewModel, Modifier modifier, State state) {
        this.modifier = modifier;
        this.state = state;
        this.color = color;
        this.viewModel = blockProjectViewModel;
        this.changed = changed;
    }

    /**
     * The incoming changed argument is read but discarded; only the stored value is used.
     */
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        // The stored flags are passed with bit 1 set, for example 6 | 1 = 7, before going through
        // RecomposeScopeImplKt.updateChangedFlags.
        RuleListContentKt.showRuleList(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.color, this.viewModel, this.modifier, composer, this.state);
        return Unit.INSTANCE;
    }
}
