package app.domain.aichats

import app.common.Resource
import ai.chat.repository2.AIChatRepository
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.use_case.ai_chats.get_aichats_flow_with_project_id.GetAIChatsFlowProjectWithIdUseCase
import kotlinx.coroutines.flow.FlowCollector

class AIChatsFlowInvokeSuspend(private val projectId: String, private val useCase: GetAIChatsFlowProjectWithIdUseCase) {

    suspend operator fun invoke(collector: FlowCollector<Resource<List<AIChat>>>) {
        // Loading is emitted before any repository work, so observers see it even when the cast or
        // the search fails.
        collector.emit(Resource.Loading2(null, null))
        try {
            // A repository of another type throws here, and the catch turns that into Error2.
            val repository = useCase.repository as AIChatRepository
            val flow = repository.searchChats(projectId)
            flow.collect(AIChatsFilterCollector(collector))
        } catch(e: Exception) {
            collector.emit(Resource.Error2(e.localizedMessage ?: "Error!", null))
        }
    }

    class AIChatsFilterCollector(private val collector: FlowCollector<Resource<List<AIChat>>>) :
        FlowCollector<List<AIChat>> {
        override suspend fun emit(value: List<AIChat>) {
            val filter = mutableListOf<AIChat>()
            for (chat in value) {
                // Drops archived and cleaned chats. cleaned must not be null for a chat that is
                // not archived, or this throws.
                if (chat.archive || chat.cleaned!!) continue
                filter.add(chat)
            }

            // An empty result, including one where every chat was filtered out, becomes Error2,
            // never an empty Success2.
            if (filter.isNotEmpty()) {
                collector.emit(Resource.Success2(filter, null))
            } else {
                collector.emit(Resource.Error2("AIChat list is empty", null))
            }
        }
    }
}
