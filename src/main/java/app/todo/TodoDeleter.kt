/*
 * Removes to-dos through the repository and wraps the outcome in a Resource, turning failures into
 * Error results while letting coroutine cancellation propagate. deleteTodoFiles also removes each
 * to-do's local video and image files before it deletes the project's records.
 */
package app.todo

import app.common.Resource
import app.todo.domain.TodoRepositoryApi as TodoRepository
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import java.io.File
import kotlin.coroutines.cancellation.CancellationException

class TodoDeleter(
    private val repository: TodoRepository,
) {

    suspend fun deleteTodo(task: Todo): Resource<String> {
        return try {
            repository.deleteTodo(task)
            val success = Resource.Success("Deleted")
            success
        }catch (e: Exception){
            // Rethrown so that a cancelled caller is not reported as a failed deletion.
            if (e is CancellationException) throw e
            Resource.Error(e.localizedMessage ?: "Error!")
        }
    }

    suspend fun deleteTodoFiles(id: String): Resource<String> {
        return try {
            val task = repository.fetchTodosForProject(id)
            for (i in task) {
                val videoFileUri = i.videoTodo?.videoFilesURI
                val videoThumbnailUri = i.videoTodo?.videoThumbnailURI
                val imageFileUri = i.imageTodo?.imageFilesURI
                val imageThumbnailUri = i.imageTodo?.imageThumbnailURI
                // A failure on one to-do's files is printed and skipped so the loop goes on; null
                // paths and missing files are passed over.
                try {
                    listOf(
                        videoFileUri, videoThumbnailUri, imageFileUri, imageThumbnailUri
                    ).map {
                        val fy = it?.let { it1 -> File(it1) }
                        if (fy != null) {
                            if (fy.exists()) {
                                fy.delete()
                            }
                        }
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }

            }
            // Records are deleted only after the loop, because the file paths come from the
            // fetched records.
            repository.deleteProjectTodos(id)
            val success = Resource.Success("Deleted")
            success
        }catch (e: Exception){
            if (e is CancellationException) throw e
            Resource.Error(e.localizedMessage ?: "Error!")
        }
    }


}
