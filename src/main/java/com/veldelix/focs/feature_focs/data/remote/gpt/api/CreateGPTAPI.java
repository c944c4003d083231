package com.veldelix.focs.feature_focs.data.remote.gpt.api;

import httpcall.ResponseCall;

import httpapi.BodyParam;
import httpapi.ProjectPanel;
import httpapi.Streamed;
import httpapi.SubscriptionViewModel;

import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.ChatRequestBody;
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.ChatRequestBody2;
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.ChatRequestBodyO3;
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.DallERequestBody;
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.DallEResponseBody;

import okhttp3.ResponseBody;

/**
 * Paths here include v1/. In every method, authHeader fills the Authorization value.
 */
public interface CreateGPTAPI {

    /**
     * The three stream methods share one endpoint and differ only in body type. Pick the one that
     * matches the request class being built.
     */
    @SubscriptionViewModel("v1/chat/completions")
    @Streamed
    ResponseCall<ResponseBody> createAIContentStreamO3(
            @ProjectPanel("Authorization") String authHeader,
            @BodyParam ChatRequestBodyO3 chatRequestBody);

    @SubscriptionViewModel("v1/chat/completions")
    @Streamed
    ResponseCall<ResponseBody> createAIContentStream(
            @ProjectPanel("Authorization") String authHeader,
            @BodyParam ChatRequestBody chatRequestBody);

    @SubscriptionViewModel("v1/chat/completions")
    @Streamed
    ResponseCall<ResponseBody> createAIContentStream2(
            @ProjectPanel("Authorization") String authHeader,
            @BodyParam ChatRequestBody2 chatRequestBody);

    /**
     * Not streamed: the response is parsed into DallEResponseBody.
     */
    @SubscriptionViewModel("v1/images/generations")
    ResponseCall<DallEResponseBody> generateImage(
            @ProjectPanel("Authorization") String authHeader,
            @BodyParam DallERequestBody dallERequestBody);
}
