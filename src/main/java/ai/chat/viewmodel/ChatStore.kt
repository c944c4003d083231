package ai.chat.viewmodel

import com.google.gson.Gson
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.remote.gpt.api.request.Message
import com.veldelix.focs.feature_focs.domain.model.ai_chat.Chat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * The open chat as stored: named by the title it got (aiChatTitle, the name the state opens a chat under), with the
 * chosen model and the messages shown. A chat not stored yet (aiChatSingle null) is left to the send effect's Insert.
 */
fun AIChatsViewModel.storeChat() {
    val state = uiState.value
    val chat = state.aiChatSingle ?: return
    val stored = chat.copy(
        chatName = state.aiChatTitle ?: chat.chatName, model = state.selectAIModel, chats = Gson().toJson(state.chatListLive)
    ).also { it.id = chat.id }
    onEvent(AiChatIntent.UpdateAIChatSingle(stored))
    onEvent(AiChatIntent.Update(stored))
}

/**
 * Ends a reply where its stream ends or is stopped: once the typed-out text is complete (the typing job done), a reply
 * still on its way (createAILoading) becomes the chat's next message, the chat is stored, and the bar sends again. An
 * error ends the reply first (its text stays on show and is not stored as a message).
 */
suspend fun AIChatsViewModel.finishReply() {
    remoteJob?.join()
    withContext(Dispatchers.Main) {
        val state = uiState.value
        if (state.createAILoading && state.aiChatSingleCreatingText.isNotEmpty()) {
            val reply = Chat(state.aiChatSingleCreatingText, false, System.currentTimeMillis(), aiModel = state.selectAIModelChatMessage)
            uiState.value = state.copy(chatListLive = state.chatListLive + reply, aiChatSingleCreatingText = "")
        }
        uiState.value = uiState.value.copy(isLoading = false, createAILoading = false)
        storeChat()
    }
}

/**
 * The connected project's content, sent before the chat's messages: its name and category, its to-dos and its notes.
 * Nothing without a connected project.
 */
suspend fun AIChatsViewModel.projectContext(): List<Message> {
    val project = uiState.value.projectSingle ?: return emptyList()
    val id = project.id?.toString() ?: return emptyList()
    val todos = projectTodos.fetchTodosForProject(id).filter { it.trash != true }
        .joinToString("; ") { if (it.done) "${it.todoName} (done)" else it.todoName }
    val notes = projectNotes.getNotesByProjectId(id).first().filter { !it.cleaned }.joinToString("; ") { "${it.notName}: ${it.notBody}" }
    return listOf(Message("user", appContext.getString(R.string.chat_project_context, project.projectName, project.category, todos, notes)))
}
