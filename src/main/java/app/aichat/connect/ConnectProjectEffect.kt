package app.aichat.connect

import ai.chat.viewmodel.AIChatState
import ai.chat.viewmodel.AIChatsViewModel
import ai.chat.viewmodel.AiChatIntent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.veldelix.focs.feature_focs.domain.model.project.Project
import kotlinx.coroutines.delay

// Disconnects the project from the current chat when it is the connected one, otherwise connects it.
suspend fun ConnectProjectEffect(
    projectId:Int?,
    project:Project,
    uiState: State<AIChatState>,
    viewModel: AIChatsViewModel,
    connecting: MutableState<Boolean>) {

    // `projectId` is the id captured when the row was composed, not necessarily the current state.
    if (projectId == project.id){

        viewModel.onEvent(AiChatIntent.UpdateSingleProject(null))
        val aiChatCopy = uiState.value.aiChatSingle
        if (aiChatCopy != null) {
            aiChatCopy.projectID = ""
            aiChatCopy.projectName = ""
            aiChatCopy.colorRandom = null
            viewModel.onEvent(AiChatIntent.UpdateAIChatSingle(aiChatCopy))
            // Stored too, so the chat keeps its project when it is opened again.
            viewModel.onEvent(AiChatIntent.UpdateAIChatSingleDB(aiChatCopy))
            // The signal is sent 200 ms after the chat update, so it follows that update.
            delay(200)
            viewModel.onEvent(AiChatIntent.UpdateSignal(true))
        }
    }else{
        val aiChatCopy = uiState.value.aiChatSingle
        if (aiChatCopy != null) {
            aiChatCopy.projectID = "${project.id}"
            // Throws if the project lacks a name or `colorRandom`.
            aiChatCopy.projectName = project.projectName!!
            aiChatCopy.colorRandom = project.colorRandom!!
            viewModel.onEvent(AiChatIntent.UpdateAIChatSingle(aiChatCopy))
            // Stored too, so the chat keeps its project when it is opened again.
            viewModel.onEvent(AiChatIntent.UpdateAIChatSingleDB(aiChatCopy))
            delay(200)
            viewModel.onEvent(AiChatIntent.UpdateSignal(true))
        }
        // The single project is set even when no chat is loaded, so connecting still records the
        // project.
        viewModel.onEvent(AiChatIntent.UpdateSingleProject(project))
        delay(400)
        // `connecting` is cleared only on the connect path, 400 ms after the project update.
        connecting.value = false
    }
}
