package ai.chat.stream2

import app.chat.api.ChatRequestHandler

class ChatStreamState(val handler: ChatRequestHandler) {
    var cancelled = false
    val buffer = StringBuilder()
}
