package ai.chat.stream2

import app.chat.api.ChatApi

/**
 * Shared state for the active stream request.
 */
class StreamState(val repository : ChatApi) {
    /**
     * Set true to end the GPT read loop early; GptChatStream also sets it on [DONE].
     */
    var cancelled = false
    val buffer = StringBuilder()
}
