package app.todo.parse

import android.content.Context
import app.common.Resource
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.data.remote.createGeminiModel
import com.veldelix.focs.feature_focs.data.remote.gpt.todo.todo.EmittedTodoItem
import com.google.firebase.ai.type.content
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion

fun getTodoListStreamGemini(
    state: TodoItemParser,
    context: Context,
    apiKey: String,
    prompt: String
): Flow<Resource<EmittedTodoItem>> = flow {
    // flag stays false while the stream runs and is set again when it completes.
    state.flag = false
    try {
        val instructions = context.resources.getString(R.string.focs_assist_todo_system_prompt)
        val model = createGeminiModel(apiKey)
        model.generateContentStream(content {
            text(instructions)
            text(prompt)
        }).onCompletion {
            // onCompletion runs on normal end, on failure and on cancellation, so builder and
            // count are always cleared for the next request.
            state.flag = true
            state.builder.clear()
            state.count = 0
        }.collect { read ->
            read.text?.let { responseText ->
                state.builder.append(responseText)
                // Empty chunks add nothing to count.
                if (responseText.isNotEmpty()) {
                    val size = model.countTokens(responseText).totalTokens
                    state.count += size
                }
                val todoItem = TodoItemParser.parseItem(state, state.builder)
                    if (todoItem != null) {
                        emit(
                            Resource.Success(
                                data = EmittedTodoItem(
                                    item = todoItem,
                                    tokenCount = state.count
                                ),
                            )
                        )
                    state.count = 0
                }
            }
        }
    } catch (e: Exception) {
        emit(Resource.Error(message = "Error 2: ${e.message}"))
    }
}
