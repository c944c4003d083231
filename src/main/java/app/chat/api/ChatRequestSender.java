package app.chat.api;

import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ChatRequestSender {
    /**
     * Same argument order as ChatApi.sendChatMessage, and the raw lists leave element types
     * unchecked.
     */
    Object sendChatRequest(String modelName, List messages, Chat chat, List tool, String apiKey, Continuation cont);
}
