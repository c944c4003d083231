package app.blocker.ui2;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import block.project.BlockProjectViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class IndexedContentLambda implements Function2 {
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

    /**
     * The incoming changed argument is discarded and the stored flags are used instead.
     */
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Number) changedValue).intValue();
        // Bit 1 is forced on, for example 4 | 1 = 5, before going through RecomposeScopeImplKt.updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CounterSection.renderCounter(this.modifier, this.count, this.viewModel, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
