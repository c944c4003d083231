/*
 * Builds a cold flow for one chat request. It emits Loading, then chooses a provider branch from
 * the upper-cased model type and hands that branch its own state object from the receiver.
 * Exceptions from the body are logged and rethrown, and the trailing catch operator turns them
 * into one Resource.Error.
 */
package ai.chat.stream2

import android.util.Log
import app.common.Resource
import com.veldelix.focs.feature_focs.data.remote.gpt.ai_chat.EmittedAIChatItem
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import java.io.File
import ai.chat.stream2.StreamStateResetter as RemoteCreateAIChatUseCase

fun RemoteCreateAIChatUseCase.getCreateAIChatStream(
    modelType: String,
    model: String,
    messages: List<Message>,
    apiKey: String,
    chat: Chat?,
    files: List<File>,
    prompt: String
): Flow<Resource<EmittedAIChatItem>> = flow {
    // Başlama
    emit(Resource.Loading())

    try {
        // Matching ignores the input's case: "claude" or "Claude" both become "CLAUDE", and any
        // other text falls to the else branch.
        when (modelType.uppercase()) {
            "GPT" -> {
                GptChatStreamContinuation(this@getCreateAIChatStream.chatState, model, messages, chat, files, apiKey)
            }

            "DALLE" -> {
                // collect(this) re-emits each value of the returned flow into this flow's
                // collector, in order.
                ImagePromptCoroutine(this@getCreateAIChatStream.answerState, messages, chat, files, model, apiKey).collect(this)
            }

            "DEEPSEEK" -> {
                DeepSeekChatStreamContinuation(this@getCreateAIChatStream.reasoningState, model, messages, chat, files, apiKey)
            }

            "CLAUDE" -> {
                ClaudeChatStream(this@getCreateAIChatStream.contentState, model, messages, chat, files, apiKey).collectStream { result ->
                    when (result) {
                        is Resource.Success -> {
                            // A Success with null data still emits, as an empty body with a token
                            // count of 0.
                            val body = result.data?.body ?: ""
                            val tokens = result.data?.tokenCount ?: 0
                            // Claude'dan gelen cevabı, ortak formata mapliyoruz.
                            emit(
                                Resource.Success(
                                    EmittedAIChatItem(
                                        body = body,
                                        tokenCount = tokens
                                    )
                                )
                            )
                        }

                        is Resource.Loading -> emit(Resource.Loading())
                        is Resource.Error -> {
                            emit(
                                Resource.Error(
                                    result.message ?: "Claude error"
                                )
                            )
                        }
                    }
                }
            }

            "GEMINI" -> {
                GeminiChatStream(this@getCreateAIChatStream.thinkingState, model, messages, chat, files)
            }

            else -> {
                Log.e("RemoteCreateAIChatUseCase", "Unsupported model type: $modelType")
                // An unsupported type ends the flow normally after Loading and this Error, without
                // throwing.
                emit(Resource.Error("Desteklenmeyen model tipi: $modelType"))
            }
        }
    } catch (e: Exception) {
        Log.e("RemoteCreateAIChatUseCase", "Error in getCreateAIChatStream: ${e.message}")
        // Rethrowing passes the exception to the catch operator below, so it is logged here and
        // emitted as an Error there.
        throw e
    }
}.catch { e ->
    if (e !is Exception) throw e
    emit(Resource.Error(e.message ?: "Bilinmeyen hata oluştu"))
}
