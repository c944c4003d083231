/*
 * Retrofit interface for the chat/completions path, which is resolved against the Retrofit base
 * URL; each call takes the full Authorization header value.
 */
package com.veldelix.focs.feature_focs.data.remote.deep_seek.api;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.POST;

import com.veldelix.focs.feature_focs.data.remote.deep_seek.ai_chat.DeepSeekChatRequestBody;
import com.veldelix.focs.feature_focs.data.remote.deep_seek.ai_chat.DeepSeekChatResponse;

import okhttp3.ResponseBody;

public interface CreateDeepSeekAPI {

    @POST("chat/completions")
    Call<DeepSeekChatResponse> createChatCompletion(@Header("Authorization") String authHeader, @Body DeepSeekChatRequestBody requestBody);

    @POST("chat/completions")
    @Streaming
    Call<ResponseBody> createChatCompletionStream(@Header("Authorization") String authHeader, @Body DeepSeekChatRequestBody requestBody);
}
