/*
 * Sends one fixed intent to an AIChatsViewModel when invoked, chosen by kind. Kind 0 sends
 * HistoryRecallElreRex(0), and every other kind sends RegenerateRequestSignal(false, 0). Both
 * paths return Unit.
 */
package ai.chat.ui;

import ai.chat.viewmodel.AIChatsViewModel;
import ai.chat.viewmodel.AiChatIntent;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SendEventLambda implements Function0 {
    public final int kind;
    public final AIChatsViewModel viewModel;

    public SendEventLambda(AIChatsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        Unit result;
        AiChatIntent intent;
        // Any non-zero kind takes this branch, not only 1.
        if (this.kind != 0) {
            intent = (AiChatIntent) (new AiChatIntent.RegenerateRequestSignal(false, 0));
            this.viewModel.onEvent(intent);
            result = Unit.INSTANCE;
        } else {
            intent = (AiChatIntent) (new AiChatIntent.HistoryRecallElreRex(0));
            this.viewModel.onEvent(intent);
            result = Unit.INSTANCE;
        }

        return result;
    }
}
