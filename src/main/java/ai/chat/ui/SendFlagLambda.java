/*
 * Sends one fixed intent to an AIChatsViewModel when invoked, chosen by kind. Kind 0 sends
 * SelectTextSignal(null, false), and every other kind sends InterstitialAdSignal(false). Both
 * paths return Unit.
 */
package ai.chat.ui;

import ai.chat.viewmodel.AIChatsViewModel;
import ai.chat.viewmodel.AiChatIntent;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SendFlagLambda implements Function0 {
    public final int kind;
    public final AIChatsViewModel viewModel;

    public SendFlagLambda(AIChatsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Unit result;
        AiChatIntent intent;
        // Any non-zero kind lands here, so only 0 reaches the SelectTextSignal branch.
        if (this.kind != 0) {
            intent = (AiChatIntent) (new AiChatIntent.InterstitialAdSignal(false));
            this.viewModel.onEvent(intent);
            result = Unit.INSTANCE;
        } else {
            intent = (AiChatIntent) (new AiChatIntent.SelectTextSignal(null, false));
            this.viewModel.onEvent(intent);
            result = Unit.INSTANCE;
        }

        return result;
    }
}
