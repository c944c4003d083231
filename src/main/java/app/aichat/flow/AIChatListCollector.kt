/*
 * Keeps only the chats that are not archived, not cleaned and not encrypted from each incoming
 * list, then passes them on to the wrapped collector.
 */
package app.aichat.flow

import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import kotlinx.coroutines.flow.FlowCollector

class AIChatListCollector (
    private val emitter: FlowCollector< Resource< List< AIChat > > >
): FlowCollector< List< AIChat > > {
    override suspend fun emit(value: List< AIChat >) {
        val tasks = value.mapNotNull {
            if (!it.archive && !it.cleaned!! && !it.encrypted) it
            else null
        }
        // An empty result, including an empty input list, becomes an Error instead of an empty
        // Success.
        if (tasks.isNotEmpty()) {
            emitter.emit(Resource.Success(data = tasks))
        } else {
            emitter.emit(Resource.Error(message = "AIChat List is Empty"))
        }
    }
}
