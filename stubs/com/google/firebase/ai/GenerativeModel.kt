// Part of the Firebase AI (Gemini) stand-in (not served here): replies and token counts computed locally from the request.
package com.google.firebase.ai

import com.google.firebase.ai.type.Content
import com.google.firebase.ai.type.CountTokensResponse
import com.google.firebase.ai.type.GenerateContentResponse
import com.google.firebase.ai.type.GenerativeBackend
import com.google.firebase.ai.type.ImagePart
import com.google.firebase.ai.type.InlineDataPart
import com.google.firebase.ai.type.Part
import com.google.firebase.ai.type.SafetySetting
import com.google.firebase.ai.type.TextPart
import com.google.firebase.ai.type.content
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map

/**
 * The reply restates the last text of the request (the user's own prompt in every caller),
 * streamed a few words per chunk. Tokens are counted as words and punctuation marks, plus a
 * fixed 258 for each image or file part.
 */
class GenerativeModel internal constructor(
    private val modelName: String,
    private val backend: GenerativeBackend,
    private val safetySettings: List<SafetySetting>
) {

    fun generateContentStream(prompt: String): Flow<GenerateContentResponse> =
        generateContentStream(content { text(prompt) })

    fun generateContentStream(vararg prompt: Content): Flow<GenerateContentResponse> = stream(replyTo(prompt.toList()))

    suspend fun countTokens(prompt: String): CountTokensResponse = countTokens(content { text(prompt) })

    suspend fun countTokens(vararg prompt: Content): CountTokensResponse =
        CountTokensResponse(prompt.sumOf { it.parts.sumOf(::tokensOf) })

    fun startChat(history: List<Content> = emptyList()): Chat = Chat(this, history.toMutableList())

    internal fun replyTo(request: List<Content>): String =
        request.lastOrNull { it.role != "model" }?.parts?.filterIsInstance<TextPart>()?.lastOrNull()?.text ?: ""

    internal fun stream(reply: String): Flow<GenerateContentResponse> =
        reply.split(WORD_START).chunked(4) { it.joinToString("") }.filter { it.isNotEmpty() }
            .asFlow().map { GenerateContentResponse(it) }

    private fun tokensOf(part: Part): Int = when (part) {
        is TextPart -> WORD_OR_MARK.findAll(part.text).count()
        is ImagePart, is InlineDataPart -> 258
        else -> 0
    }

    private companion object {
        val WORD_OR_MARK = Regex("\\w+|[^\\w\\s]")
        val WORD_START = Regex("(?<=\\s)(?=\\S)")
    }
}

/** A conversation: each exchange is added to the history that later replies see. */
class Chat internal constructor(private val model: GenerativeModel, private val history: MutableList<Content>) {

    fun sendMessageStream(prompt: Content): Flow<GenerateContentResponse> {
        history.add(prompt)
        val reply = model.replyTo(history)
        history.add(content("model") { text(reply) })
        return model.stream(reply)
    }
}
