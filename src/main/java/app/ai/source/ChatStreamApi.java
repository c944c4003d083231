package app.ai.source;

import Hj.c_2;

import android.content.Context;

import okhttp3.ResponseBody;

public interface ChatStreamApi {
    /**
     * Messages arrive already serialized as JSON text.
     */
    c_2<ResponseBody> streamChat(Context context, String apiKey,
                                 String model, String messagesJson, int maxCompletionTokens, boolean enableTools, String systemPrompt);

    /**
     * This variant takes no model, token limit, tools or system prompt.
     */
    c_2 streamChatBasic(Context context, String apiKey,
                        String messagesJson);
}
