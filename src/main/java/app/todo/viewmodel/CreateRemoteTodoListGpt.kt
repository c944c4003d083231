package app.todo.viewmodel

import app.todo.parse.getTodoListStream
import app.todo.parse.getTodoListStreamGemini
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The AI to-do list from a GPT model, once the pay check has let the prompt through: the list is
 * streamed item by item, and CreateRemoteGptTodoHandler stores each item of the project as a to-do;
 * at the end the FCoin spent is charged (updateUser).
 */
internal suspend fun TodoListViewModel.createRemoteTodoListGPT(prompt: String) {
    withContext(Dispatchers.Main) { _uiState.value = _uiState.value.copy(createAILoading = true, intentPromptReadyStatus = true) }
    getTodoListStream(todoItemParser, uiState.value.gptAPIKey, uiState.value.selectAIModel, appContext, prompt).collect { resource ->
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, CreateRemoteGptTodoHandler(this, resource, null) as suspend CoroutineScope.() -> Unit)
    }
    withContext(Dispatchers.Main) { _uiState.value = _uiState.value.copy(createAILoading = false) }
    updateUser()
}

/**
 * The same list from a Gemini model through Firebase AI, which takes the model's name; each item
 * is stored by CreateRemoteGeminiTodoHandler.
 */
internal suspend fun TodoListViewModel.createRemoteTodoListGemini(prompt: String) {
    withContext(Dispatchers.Main) { _uiState.value = _uiState.value.copy(createAILoading = true, intentPromptReadyStatus = true) }
    getTodoListStreamGemini(todoItemParser, appContext, uiState.value.selectAIModel, prompt).collect { resource ->
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.Main, CreateRemoteGeminiTodoHandler(this, resource, null) as suspend CoroutineScope.() -> Unit)
    }
    withContext(Dispatchers.Main) { _uiState.value = _uiState.value.copy(createAILoading = false) }
    updateUser()
}

/** An item of the streamed list has arrived: its tokens add to the FCoin spent ([spent] is the new total). */
fun TodoListViewModel.spendAITodoTokens(spent: Int) {
    _uiState.value = _uiState.value.copy(fCoinSpent = spent, spentActive = true, createAILoading = false)
}

/** The stream failed: the error shows in the AI error dialog. */
fun TodoListViewModel.showAITodoError(message: String) {
    _uiState.value = _uiState.value.copy(createAIError = message, createAIErrorSignal = true)
}
