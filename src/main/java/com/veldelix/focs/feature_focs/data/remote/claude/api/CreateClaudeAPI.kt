package com.veldelix.focs.feature_focs.data.remote.claude.api

import com.veldelix.focs.feature_focs.data.remote.claude.ai_chat.ClaudeRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Streaming

/**
 * Anthropic messages endpoint; apiKey is sent as is in x-api-key.
 */
interface CreateClaudeAPI {

    @POST("v1/messages")
    @Streaming
    fun streamMessages(
        @Header("x-api-key") apiKey: String,
        @Body body: ClaudeRequestBody,
        @Header("anthropic-version") version: String = "2023-06-01"
    ): Call<ResponseBody>
}
