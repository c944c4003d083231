package app.todo.parse

import android.content.Context
import app.common.Resource
import com.veldelix.focs.feature_focs.data.remote.gpt.api.response.ChatCompletionResponse
import com.veldelix.focs.feature_focs.data.remote.gpt.todo.todo.EmittedTodoItem
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody

fun getTodoListStream(
    state: TodoItemParser,
    apiKey: String,
    model: String,
    context: Context,
    prompt: String
): Flow<Resource<EmittedTodoItem>> = flow {
    val gson = Gson()

    state.flag = false
    try {
        val networkResponse = state.repository.createRequest(
            context,
            prompt,
            model,
            apiKey
        ).execute()
        // The synchronous call runs on the collecting coroutine's thread.
        val raw = networkResponse.raw()
        val errorMsg = networkResponse.body()

        if (raw.isSuccessful) {
            // The body is read as a stream, and use closes it once the loop ends or throws.
            val source = (errorMsg as ResponseBody?)?.source()
            source?.use { bufferedSource ->
                while (!bufferedSource.exhausted() && !state.flag) {
                    // A null line skips straight to the loop check, where exhausted() ends the
                    // loop.
                    val line: String = bufferedSource.readUtf8Line() ?: continue

                    if (line.startsWith("data: [DONE]")) {
                        state.flag = true
                        state.builder.clear()
                        state.count = 0
                        continue
                    }

                    // Lines without the prefix go to Gson unchanged; a blank separator line parses
                    // to null and is skipped by ?.let.
                    val jsonData = line.removePrefix("data: ")
                    gson.fromJson(jsonData, ChatCompletionResponse::class.java)?.let { response ->
                        response.choices?.forEach { choice ->
                            choice.delta?.content?.let { content ->
                                state.builder.append(content)
                                // count here counts delta chunks, not model tokens: three chunks
                                // before an item give tokenCount 3.
                                state.count++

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
                                    // parseItem took the item out of the builder; the text after
                                    // it stays for the next item.
                                    state.count = 0
                                }
                            }
                        }
                    }
                }
            }
        } else {
            emit(Resource.Error(message = "Error 1: ${networkResponse.errorBody()?.string()}"))
        }
    } catch (e: Exception) {
        emit(Resource.Error(message = "Error 2: ${e.message}"))
    }
}
