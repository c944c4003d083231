/*
 * Holds the shared finished flag and request sender used by ClaudeChatStream.
 */
package ai.chat.stream2

import app.chat.api.ChatRequestSender

class ClaudeStreamState(val repository: ChatRequestSender) {
    var finished: Boolean = false
    val buffer: StringBuilder = StringBuilder()
}
