package com.veldelix.focs.feature_focs.domain.use_case.ai_chats.get_aichats_flow_with_project_id

import ai.chat.repository2.AIChatRepository
import app.common.Resource
import app.domain.aichats.AIChatsFlowInvokeSuspend
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The live chats of one project, neither archived nor cleaned, as Resource values. */
class GetAIChatsFlowProjectWithIdUseCase(val repository: AIChatRepository) {
    operator fun invoke(projectId: String): Flow<Resource<List<AIChat>>> =
        flow { AIChatsFlowInvokeSuspend(projectId, this@GetAIChatsFlowProjectWithIdUseCase)(this) }
}
