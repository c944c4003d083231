/*
 * Composable content lambda that renders the rule list using a captured color, view model,
 * modifier and state. On each invoke it sets bit 1 on the stored changed flags and passes the
 * result through u_2.a. The changed value it receives is only unboxed and is otherwise not used.
 */
package app.blocker.ui2;

import Fi.p_2;

import androidx.compose.ui.Modifier;

import block.project.BlockProjectViewModel;

import c0.i_2;
import c0.k1_2;
import c0.u_2;

import ri.F_2;

public final class AmountContentLambda implements p_2 {
    public final long color;
    public final BlockProjectViewModel viewModel;
    public final Modifier modifier;
    public final k1_2 state;
    public final int changed;

    public AmountContentLambda(int changed, long color, BlockProjectViewModel blockProjectViewModel, Modifier modifier, k1_2 state) {
        this.modifier = modifier;
        this.state = state;
        this.color = color;
        this.viewModel = blockProjectViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        i_2 composer = (i_2) composerValue;
        ((Number) changedValue).intValue();
        RuleListContentKt.showRuleList(u_2.a(this.changed | 1), this.color, this.viewModel, this.modifier, composer, this.state);
        return F_2.a;
    }
}
