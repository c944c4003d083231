/*
 * Wraps a project's chat search as Resource updates. Loading goes out first, and then every list
 * the repository flow yields is filtered and passed on. Any exception during the search or the
 * filtering is reported as one Error.
 */
package app.domain.aichats

import app.common.Resource
import ai.chat.repository2.AIChatRepository
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import com.veldelix.focs.feature_focs.domain.use_case.ai_chats.get_aichats_flow_with_project_id.GetAIChatsFlowProjectWithIdUseCase
import kotlinx.coroutines.flow.FlowCollector

class AIChatsFlowInvokeSuspend(private val projectId: String, private val useCase: GetAIChatsFlowProjectWithIdUseCase) {

    suspend operator fun invoke(collector: FlowCollector<Resource<List<AIChat>>>) {
        collector.emit(Resource.Loading(null, null))
        try {
            // A repository of another type throws here, and the catch turns that into Error.
            val repository = useCase.repository as AIChatRepository
            val flow = repository.searchChats(projectId)
            flow.collect(AIChatsFilterCollector(collector))
        } catch(e: Exception) {
            collector.emit(Resource.Error(e.localizedMessage ?: "Error!", null))
        }
    }

    class AIChatsFilterCollector(private val collector: FlowCollector<Resource<List<AIChat>>>) :
        FlowCollector<List<AIChat>> {
        override suspend fun emit(value: List<AIChat>) {
            val filter = mutableListOf<AIChat>()
            for (chat in value) {
                // A chat marked archive or cleaned is dropped. cleaned must be non-null, because
                // !! throws and invoke's catch turns that into Error.
                if (chat.archive || chat.cleaned!!) continue
                filter.add(chat)
            }

            // An empty result, including one where every chat was filtered out, becomes Error,
            // never an empty Success.
            if (filter.isNotEmpty()) {
                // Each incoming list yields its own result, so [archived, live] gives
                // Success([live]), and a later list can follow an earlier Error.
                collector.emit(Resource.Success(filter, null))
            } else {
                collector.emit(Resource.Error("AIChat list is empty", null))
            }
        }
    }
}
