/*
 * Performs one of two actions on an AIChatsViewModel, chosen by kind. Kind 0 sends two
 * history-recall intents and returns Unit. Any other kind sends nothing and returns the coins
 * spent in the current chat state as a boxed int, scaled by the selected model id, so callers must
 * cast the Object result to match the kind they built.
 */
package ai.chat.ui;

import ai.chat.viewmodel.AIChatsViewModel;
import ai.chat.viewmodel.AIChatState;
import ai.chat.viewmodel.AiChatIntent;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ResetChatLambda implements Function0 {
    public final int kind;
    public final AIChatsViewModel viewModel;

    public ResetChatLambda(AIChatsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        double discounted;
        Object result;
        // Any non-zero kind, not only 1, takes the coin branch.
        if (this.kind != 0) {
            int spent;
            // DeepSeek models and GPT-4.1 mini count a tenth of the spent coins
            switch (((AIChatState) this.viewModel.uiState.getValue()).selectAIModel) {
                // Each scaled case multiplies by 0.1 and truncates with the int cast. For example,
                // fCoinSpent 25 gives 2.5, which becomes 2, and any value under 10 becomes 0.
                case "deepseek-chat":
                    spent = ((AIChatState) this.viewModel.uiState.getValue()).fCoinSpent;
                    discounted = (double) spent * 0.1D;
                    spent = (int) discounted;
                    break;
                case "deepseek-reasoner":
                    spent = ((AIChatState) this.viewModel.uiState.getValue()).fCoinSpent;
                    discounted = (double) spent * 0.1D;
                    spent = (int) discounted;
                    break;
                // These two ids return fCoinSpent unchanged.
                case "gemini-2.5-pro-preview-06-05":
                    spent = ((AIChatState) this.viewModel.uiState.getValue()).fCoinSpent;
                    break;
                case "gemini-2.5-flash-preview-05-20":
                    spent = ((AIChatState) this.viewModel.uiState.getValue()).fCoinSpent;
                    break;
                case "gpt-4.1-mini":
                    spent = ((AIChatState) this.viewModel.uiState.getValue()).fCoinSpent;
                    discounted = (double) spent * 0.1D;
                    spent = (int) discounted;
                    break;
                // An unlisted model id also returns the unscaled fCoinSpent.
                default:
                    spent = ((AIChatState) this.viewModel.uiState.getValue()).fCoinSpent;
            }

            // The int is autoboxed to an Integer here.
            result = spent;
        } else {
            // The recall intent is sent first and HistoryRecallElreRex(0) second, in that order on
            // every call.
            AiChatIntent.HistoryRecallAIChat recall = new AiChatIntent.HistoryRecallAIChat();
            this.viewModel.onEvent(recall);
            this.viewModel.onEvent(new AiChatIntent.HistoryRecallElreRex(0));
            result = Unit.INSTANCE;
        }

        return result;
    }
}
