package ai.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ai.chat.viewmodel.AIChatsViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Composable content wrapper that forwards its captured values to renderEarningsPanel.
 */
public final class ChatContentLambda implements Function2 {
    public final State state;
    public final AIChatsViewModel viewModel;
    public final boolean expanded;
    public final long timestamp;

    /**
     * The changed argument is not stored; invoke always derives flags from 1.
     */
    public ChatContentLambda(State state, AIChatsViewModel viewModel, boolean expanded, long timestamp, int changed) {
        this.state = state;
        this.viewModel = viewModel;
        this.expanded = expanded;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        EarningsPanel.renderEarningsPanel(this.state, this.viewModel, this.expanded, this.timestamp, composer, flags);
        return Unit.INSTANCE;
    }
}
