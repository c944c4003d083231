package app.todo.viewmodel

import android.net.Uri
import com.veldelix.focs.feature_focs.domain.model.todo.ImageTodo
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import com.veldelix.focs.feature_focs.domain.model.todo.VideoTodo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope

internal class InsertTodoCoroutine(
    private val videoUri: Uri?,
    private val imageUri: Uri?,
    private val todo: Todo,
    private val videoRef: Ref.ObjectRef<VideoTodo?>,
    private val imageRef: Ref.ObjectRef<ImageTodo?>,
    private val tag: String,
    private val viewModel: TodoListViewModel,
    private val hasVideo: Boolean,
    private val stepIndex: Int,
) {
    suspend fun run() {
        // coroutineScope makes run wait for every child the forwarded call starts, and a failure
        // in any child is thrown out of run.
        coroutineScope {
            viewModel.insertTodoCoroutine(this, videoUri, imageUri, todo, videoRef, imageRef, tag, hasVideo, stepIndex)
        }
    }
}
