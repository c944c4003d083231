/*
 * Retrofit interface with three streaming chat-completion calls that differ only in their request
 * body type, plus one image-generation call whose response is converted to DallEResponseBody.
 * Paths are relative to the Retrofit base URL, and every call takes the complete Authorization
 * header value.
 */
package com.veldelix.focs.feature_focs.data.remote.gpt.api;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.POST;

import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.ChatRequestBody;
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.ChatRequestBody2;
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.ChatRequestBodyO3;
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.DallERequestBody;
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.DallEResponseBody;

import okhttp3.ResponseBody;

public interface CreateGPTAPI {

    /**
     * This call and the two below return the raw body without buffering it, so the caller parses
     * the streamed chunks itself and must close the ResponseBody.
     */
    @POST("v1/chat/completions")
    @Streaming
    Call<ResponseBody> createAIContentStreamO3(
            @Header("Authorization") String authHeader,
            @Body ChatRequestBodyO3 chatRequestBody);

    @POST("v1/chat/completions")
    @Streaming
    Call<ResponseBody> createAIContentStream(
            @Header("Authorization") String authHeader,
            @Body ChatRequestBody chatRequestBody);

    @POST("v1/chat/completions")
    @Streaming
    Call<ResponseBody> createAIContentStream2(
            @Header("Authorization") String authHeader,
            @Body ChatRequestBody2 chatRequestBody);

    @POST("v1/images/generations")
    Call<DallEResponseBody> generateImage(
            @Header("Authorization") String authHeader,
            @Body DallERequestBody dallERequestBody);
}
