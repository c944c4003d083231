/*
 * Declares two retrofit2 calls that return a response body: one takes a model, token limit, tools
 * flag and system prompt, the other only the key and messages.
 */
package app.ai.source;

import retrofit2.Call;

import android.content.Context;

import okhttp3.ResponseBody;

public interface ChatStreamApi {
    Call<ResponseBody> streamChat(Context context, String apiKey,
                                 String model, String messagesJson, int maxCompletionTokens, boolean enableTools, String systemPrompt);

    Call streamChatBasic(Context context, String apiKey,
                        String messagesJson);
}
