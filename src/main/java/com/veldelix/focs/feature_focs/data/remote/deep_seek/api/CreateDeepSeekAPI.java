package com.veldelix.focs.feature_focs.data.remote.deep_seek.api;

import httpcall.ResponseCall;

import httpapi.BodyParam;
import httpapi.ProjectPanel;
import httpapi.Streamed;
import httpapi.SubscriptionViewModel;

import com.veldelix.focs.feature_focs.data.remote.deep_seek.ai_chat.DeepSeekChatRequestBody;
import com.veldelix.focs.feature_focs.data.remote.deep_seek.ai_chat.DeepSeekChatResponse;

import okhttp3.ResponseBody;

/**
 * authHeader supplies the Authorization value, so callers must pass the complete header value.
 */
public interface CreateDeepSeekAPI {

    @SubscriptionViewModel("chat/completions")
    ResponseCall<DeepSeekChatResponse> createChatCompletion(@ProjectPanel("Authorization") String authHeader, @BodyParam DeepSeekChatRequestBody requestBody);

    /**
     * Uses the same endpoint and body as above, but returns the raw ResponseBody, so the caller
     * parses the stream itself.
     */
    @SubscriptionViewModel("chat/completions")
    @Streamed
    ResponseCall<ResponseBody> createChatCompletionStream(@ProjectPanel("Authorization") String authHeader, @BodyParam DeepSeekChatRequestBody requestBody);
}
