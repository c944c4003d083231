package app.chat.events

import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import androidx.media3.exoplayer.ExoPlayer
import javax.crypto.SecretKey

/**
 * State of the files screen: the project's files, the file or video todo being opened,
 * the import progress and errors, and the video player with its playback position.
 */
data class FilesState(
    val filesIsEmpty: Boolean = false,
    val projectRelatedFilesLive: List<Files> = emptyList(),
    val projectAIChatsRelatedFilesLive: List<Files> = emptyList(),
    val error: String = "",
    val succes: String = "",
    val secretKey: SecretKey? = null,
    val openFileSingle: Files? = null,
    val openFileSingleVideoTodo: Todo? = null,
    val openFileSignal: Boolean = false,
    val openFileSignalTodoVideo: Boolean = false,
    val openFileSignalLocked: Boolean = false,
    val isLoadingImportFile: Boolean = false,
    val importFileError: Boolean = false,
    val importFileErrorString: String = "",
    val saveToProjectsSignal: Boolean = false,
    val isLoading: Boolean = true,
    val maxTaskSize: Int = 0,
    val currentTaskSize: Int = 0,
    val player: ExoPlayer? = null,
    @JvmField val position: Float = 0f,
    @JvmField val duration: Long = 0,
    @JvmField val isFullScreen: Boolean = false,
    val currentPageFile: Int = 0,
    val importFileCountCurrent: Int = 0,
    val importFileCountMax: Int = 0,
    val importFileCompleted: Boolean = false,
    val projectFilesIntentSend: List<Files> = listOf(),
    val renameFileSignal: Boolean = false,
    /** Files picked for a bulk action; the project page hides its summary meanwhile. */
    val isSelectionMode: Boolean = false,
)
