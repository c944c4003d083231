package ai.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Composable content wrapper that forwards its captured values to ProjectRecomposer.recompose.
 */
public final class ListContentLambda implements Function2 {
    public final State state;
    public final boolean enabled;
    public final List items;
    public final MutableState selection;
    public final int flags;

    public ListContentLambda(State state, boolean enabled, List items, MutableState selection, int flags) {
        this.state = state;
        this.enabled = enabled;
        this.items = items;
        this.selection = selection;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 1 is always set on the stored flags before they are passed on; the flags the caller
        // hands in are ignored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ProjectRecomposer.recompose(this.state, this.enabled, this.items, this.selection, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
