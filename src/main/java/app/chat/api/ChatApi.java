package app.chat.api;

import android.content.Context;

import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.DallEResponseBody;
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat;

import java.util.List;

import Hj.ResponseCall;

import xi.ContinuationImpl;

public interface ChatApi {
    /**
     * This is a suspending call, so its result comes through cont, and the raw lists leave element
     * types unchecked.
     */
    Object sendChatMessage(String model, List messages, Chat chat, List tools, String apiKey, ContinuationImpl cont);

    /**
     * Unlike sendChatMessage, this takes no model name and returns a call for the caller to run.
     */
    ResponseCall streamChatResponse(List messages, Chat chat, List allTools, String apiKey);

    ResponseCall streamImageResponse(Context context, String imageUrl, String text);

    DallEResponseBody requestDallEImage(String prompt, String authKey, String model);
}
