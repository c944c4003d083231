/*
 * Builds a cold flow that emits Loading, then casts the adapter's target to AIChatRepository and
 * relays its observeArchivedChats stream through AIChatListCollector until that stream ends.
 */
package app.aichat.flow

import ai.chat.repository2.AIChatRepository
import app.common.Resource
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAllAIChatsSuspendLambda (
    private val useCase: app.scheduler.api.DelegatingAdapter
) {

    operator fun invoke(): Flow< Resource < List< AIChat > > >  = flow{
        emit(Resource.Loading())

        try {

                (useCase.target as AIChatRepository).observeArchivedChats().collect(AIChatListCollector(this))

        } catch (e: Exception) {
            // A failed cast reaches this handler as a ClassCastException, so it becomes an Error
            // too.
            emit(Resource.Error(message = "Error: ${e.localizedMessage}"))
        }
    }

}
