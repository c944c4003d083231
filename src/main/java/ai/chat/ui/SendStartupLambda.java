/*
 * Sends intents to an AIChatsViewModel, chosen by kind. Kind 0 sends a single
 * SelectTextSignal(null, false). Any other kind sends three intents in a row: it clears the
 * insufficient-coin dialog signal, sends SubsFcoinIntentClean, then sends a SubscriptionIntent.
 * Every path returns Unit.
 */
package ai.chat.ui;

import ai.chat.viewmodel.AIChatsViewModel;
import ai.chat.viewmodel.AiChatIntent;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SendStartupLambda implements Function0 {
    public final int kind;
    public final AIChatsViewModel viewModel;

    public SendStartupLambda(AIChatsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Unit result;
        AiChatIntent intent;
        if (this.kind != 0) {
            intent = (AiChatIntent) (new AiChatIntent.InsufficientFCoinDialogSignal(false));
            AIChatsViewModel chatViewModel = this.viewModel;
            // The three events go to the same view model in this fixed order, so the dialog signal
            // is reset before the subscription intent is sent.
            chatViewModel.onEvent(intent);
            chatViewModel.onEvent(AiChatIntent.SubsFcoinIntentClean.INSTANCE);
            chatViewModel.onEvent(new AiChatIntent.SubscriptionIntent());
            result = Unit.INSTANCE;
        } else {
            intent = (AiChatIntent) (new AiChatIntent.SelectTextSignal(null, false));
            this.viewModel.onEvent(intent);
            result = Unit.INSTANCE;
        }

        return result;
    }
}
