/*
 * A no-argument callback that copies the model picked in the chat screen state onto a chat. It
 * then sends two intents to the view model: one carrying the changed chat, and one asking to
 * regenerate at the stored position.
 */
package ai.chat.actions;

import ai.chat.viewmodel.AIChatState;
import ai.chat.viewmodel.AIChatsViewModel;
import ai.chat.viewmodel.AiChatIntent;

import androidx.compose.runtime.State;

import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatModelSelectAction implements Function0 {
    public final Chat chat;
    public final AIChatsViewModel dispatcher;
    public final State modelState;
    public final int position;

    public ChatModelSelectAction(Chat chat, State state, AIChatsViewModel aIChatsViewModel, int i) {
        this.chat = chat;
        this.modelState = state;
        this.dispatcher = aIChatsViewModel;
        this.position = i;
    }

    @Override
    public final Object invoke() {
        // The state is read when the callback runs, not when it is built, so the latest selection
        // is used.
        String str = ((AIChatState) modelState.getValue()).getSelectAIModelChatMessage();
        Chat chat = this.chat;
        // The chat is changed in place, and that same object goes into the change intent.
        chat.setAiModel(str);
        dispatcher.onEvent(new AiChatIntent.ChangeChatSingle(chat));
        // This is dispatched after the change intent, so the view model receives the two events in
        // this order.
        dispatcher.onEvent(new AiChatIntent.RegenerateRequestSignal(true, position));
        return Unit.INSTANCE;
    }
}
