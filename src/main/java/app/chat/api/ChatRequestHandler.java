package app.chat.api;

import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ChatRequestHandler {
    /**
     * One string named modelAndApiKey replaces the separate apiKey argument used by the sender.
     */
    Object handleChatRequest(String modelName, List messages, Chat chat, List tool, String modelAndApiKey, Continuation cont);
}
