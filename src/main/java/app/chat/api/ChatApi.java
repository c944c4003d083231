package app.chat.api;

import android.content.Context;

import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.DallEResponseBody;
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat;

import java.util.List;

import retrofit2.Call;

import kotlin.coroutines.Continuation;

public interface ChatApi {
    /**
     * This is a suspending call, so its result comes through cont, and the raw lists leave element
     * types unchecked.
     */
    Object sendChatMessage(String model, List messages, Chat chat, List tools, String apiKey, Continuation cont);

    /**
     * Unlike sendChatMessage, this takes no model name and returns a call for the caller to run.
     */
    Call streamChatResponse(List messages, Chat chat, List allTools, String apiKey);

    Call streamImageResponse(Context context, String imageUrl, String text);

    DallEResponseBody requestDallEImage(String prompt, String authKey, String model);
}
