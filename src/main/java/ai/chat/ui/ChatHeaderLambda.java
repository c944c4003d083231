package ai.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;

import ai.chat.viewmodel.AIChatsViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * Composable content wrapper for ChatTitleContent, built the same way as ChatInputLambda.
 */
public final class ChatHeaderLambda implements Function2 {
    public final boolean enabled;
    public final State state;
    public final AIChatsViewModel viewModel;
    public final int flags;

    public ChatHeaderLambda(int flags, State state, AIChatsViewModel viewModel, boolean enabled) {
        this.enabled = enabled;
        this.state = state;
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 1 is always added to the stored flags, and the second argument is ignored.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ChatTitle.ChatTitleContent(updatedFlags, composer, this.state, this.viewModel, this.enabled);
        return Unit.INSTANCE;
    }
}
