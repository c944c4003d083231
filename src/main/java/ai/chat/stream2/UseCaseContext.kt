/*
 * Bundles the chat API and application context that image coroutines read.
 */
package ai.chat.stream2

import app.di3.BaseApplication
import app.chat.api.ChatApi

class UseCaseContext(
    val repository: ChatApi,
    val context: BaseApplication
) {
    val promptBuilder = StringBuilder()
}
