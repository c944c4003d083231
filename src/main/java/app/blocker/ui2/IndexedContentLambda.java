/*
 * Composable content lambda that renders the counter section using a captured modifier, count and
 * view model.
 */
package app.blocker.ui2;

import Fi.p_2;

import androidx.compose.ui.Modifier;

import block.project.BlockProjectViewModel;

import c0.i_2;
import c0.u_2;

import ri.F_2;

public final class IndexedContentLambda implements p_2 {
    public final Modifier modifier;
    public final int count;
    public final BlockProjectViewModel viewModel;
    public final int changed;

    public IndexedContentLambda(Modifier modifier, int count, BlockProjectViewModel blockProjectViewModel, int changed) {
        this.modifier = modifier;
        this.count = count;
        this.viewModel = blockProjectViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        i_2 composer = (i_2) composerValue;
        ((Number) changedValue).intValue();
        // Sets bit 1 on the stored changed flags before passing them through u_2.a; the incoming
        // changed value is only unboxed.
        int updatedFlags = u_2.a(this.changed | 1);
        CounterSection.renderCounter(this.modifier, this.count, this.viewModel, composer, updatedFlags);
        return F_2.a;
    }
}
