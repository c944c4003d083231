/*
 * Backs a file screen's Compose state: it decrypts and resizes stored images, imports and renames
 * files, and remembers which file or video was last opened. The constructor reads the project and
 * a pending file list from the saved state, then starts background work: loading the secret key,
 * observing task progress, loading the project's files and inserting the pending ones. Every
 * change replaces the whole uiState with a copy, so readers always see a complete snapshot. Heavy
 * work runs on Dispatchers.IO. Values that come back are written on Main, or through helpers that
 * take this view model as an argument.
 */
package app.chat.events

import com.veldelix.focs.R
import domain.usecase.files.GetFilesProjectWithIdFlowUseCase
import app.common.Resource
import app.di3.BaseApplication
import app.files.FileManager
import app.files.upload.FileUploadUseCase
import app.files.usecase.FileCleanupUseCase
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.mutableStateOf
import androidx.core.graphics.scale
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.aichat2.AiChatListUseCase
import app.thumbnail.ThumbnailHolder
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.project.Project
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * keyProvider is the application instance. It supplies string resources and shared preferences,
 * and it is passed to fileManager.decryptFile.
 */
class FilesViewModel @Inject constructor(
    val fileRepository: FileCleanupUseCase,
    val renameFileUseCase: FileUploadUseCase,
    val projectRepository: GetFilesProjectWithIdFlowUseCase,
    val proxyBillingListener: AiChatListUseCase,
    val fileManager: FileManager,
    savedStateHandle: SavedStateHandle,
    @ApplicationContext val keyProvider: BaseApplication
) : ViewModel() {



    /**
     * Single source of screen state. Each event handler swaps in a copy rather than changing
     * fields in place, so Compose sees each update as one state change.
     */
    val uiState = mutableStateOf(FilesState())
    val selectedIndex = MutableStateFlow(0)
    val pendingIndex = MutableStateFlow(0)

    val fileCache = mutableMapOf<String, ThumbnailHolder>()

    init {

        // Both saved-state entries may be absent. Without a project, nothing is loaded, and any
        // pending file list is ignored.
        val project = savedStateHandle.get<Project>("project")
        val uriList= savedStateHandle.get<ArrayList<Files>?>("uriListSaveProjects")

        // Load the secret key used for the encrypted files
        viewModelScope.launch(Dispatchers.IO) {
            // The key is fetched on IO, but uiState is written on Main. Error and Loading results
            // leave secretKey as it was.
            when (val key = fileManager.initSecretKey()) {
                is Resource.Success -> withContext(Dispatchers.Main) {
                    uiState.value = uiState.value.copy(
                        secretKey = key.data,
                        )
                }
                is Resource.Error -> {}
                is Resource.Loading -> {}
            }
        }

        // Runs on Main because the observer is handed this view model and may write Compose state.
        viewModelScope.launch(Dispatchers.Main) {
            observeTaskProgress(this@FilesViewModel)
        }


        // The full load and the insert of pending files are launched as two separate IO
        // coroutines. Nothing here orders them against each other.
        if (project != null) {
            viewModelScope.launch(Dispatchers.IO) {
                loadAllFiles(
                    this@FilesViewModel,
                    projectId = project.id.toString()
                )
            }
            val project1 = project.id.toString()
            val colorRandom = project.colorRandom
            if (uriList != null) {
                viewModelScope.launch(Dispatchers.IO) {
                    insertFilesOut(uriList, project1, colorRandom,this@FilesViewModel)
                }
            }
        }

    }

    /**
     * Emits at most one bitmap. If decryption returns null or the decrypted file cannot be
     * decoded, the flow completes without emitting anything.
     */
    fun decryptFileImage(file: File, files: Files): Flow<Bitmap> = flow {
        file.let {
            val file2 = fileManager.decryptFile(it, keyProvider)
            file2?.let { decryptFile1 ->

                val decodedBitmap = BitmapFactory.decodeFile(decryptFile1.absolutePath) ?: return@flow

                // Get original dimensions
                val originalWidth = decodedBitmap.width
                val originalHeight = decodedBitmap.height

                // Set maximum dimension
                val maxDimension = 2048

                // Only images whose longer side is over 2048 are scaled, and the aspect ratio is
                // kept. For example, 4000x3000 gives ratio 1.333 and becomes 2048x1536. A
                // 3000x4000 image becomes 1536x2048.
                val resizedBitmap = if (originalWidth > maxDimension || originalHeight > maxDimension) {
                    // Calculate new dimensions maintaining aspect ratio
                    val aspectRatio = originalWidth.toFloat() / originalHeight.toFloat()
                    // A square image takes the else branch, because the sides are equal: 3000x3000
                    // gives ratio 1.0 and becomes 2048x2048.
                    val (newWidth, newHeight) = if (originalWidth > originalHeight) {
                        maxDimension to (maxDimension / aspectRatio).toInt()
                    } else {
                        (maxDimension * aspectRatio).toInt() to maxDimension
                    }
                    
                    decodedBitmap.scale(newWidth, newHeight)
                } else {
                    decodedBitmap
                }


                // Only the three pure EXIF rotation codes map to an angle. Other codes, including
                // the mirrored ones, a null orientation and normal, give 0, so the bitmap is
                // emitted as is.
                val rotationInDegrees = when(files.orientation?.toInt()){
                    ExifInterface.ORIENTATION_ROTATE_90 ->  { 90f }
                    ExifInterface.ORIENTATION_ROTATE_180 -> { 180f }
                    ExifInterface.ORIENTATION_ROTATE_270 ->  { 270f }
                    else ->  { 0f }
                }
                
                if (rotationInDegrees != 0f) {
                    val matrix = Matrix()
                    matrix.postRotate(rotationInDegrees)
                    
                    // Apply rotation to the bitmap
                    val rotatedBitmap = Bitmap.createBitmap(
                        resizedBitmap,
                        0, 0,
                        resizedBitmap.width,
                        resizedBitmap.height,
                        matrix,
                        true
                    )
                    // The rotation is applied after resizing, so it works on at most a 2048-pixel
                    // bitmap. For 90 and 270 degrees, the emitted width and height are swapped.
                    emit(rotatedBitmap)

                } else {
                    emit(resizedBitmap)
                }
            }

        }
    }.flowOn(Dispatchers.IO)


    fun onChatUpdate(todo: app.todo.viewmodel.TodoState, files: FilesState) {
        uiState.value = files.copy(projectRelatedFilesLive = todo.projectRelatedFilesLive, filesIsEmpty = todo.projectRelatedFilesLive.isEmpty())
    }

    fun onEvent(event: AiChatEvent) {
        when (event) {



            is AiChatEvent.GetImportFilesProject -> {

                val uriList = event.uriList
                val projectId = event.projectID
                val colorRandom = event.colorRandom

                viewModelScope.launch(Dispatchers.IO) {
                    getImportFilesProject(
                       this@FilesViewModel, uriList, colorRandom, projectId
                    )
                }

            }

            is AiChatEvent.GetImportFilesProjectOut -> {

                val uriList = event.uriList

                // An empty selection sets an error message and zeroes both counters. A non-empty
                // one resets the progress counter to 0, with the maximum set to the number of
                // URIs.
                if (uriList.isNotEmpty() ) {
                    uiState.value = uiState.value.copy(importFileCountCurrent = 0, importFileCountMax = uriList.size)
                    val projectList = arrayListOf<Files>()
                    viewModelScope.launch(Dispatchers.IO) {
                        importFilesCoroutine(
                           this@FilesViewModel, uriList, projectList
                        )
                    }
                }else {
                    uiState.value = uiState.value.copy(
                        importFileErrorString = keyProvider.getString(R.string.error_importing_file),
                        importFileCountCurrent = 0,
                        importFileCountMax = 0
                    )
                }

            }



            is AiChatEvent.OpenFileSignal -> {
                uiState.value = uiState.value.copy(
                    openFileSignal = event.signal,
                )
            }

            is AiChatEvent.OpenFileSignalVideoTodo -> {
                uiState.value = uiState.value.copy(
                    openFileSignalTodoVideo = event.signal,
                )
            }

            is AiChatEvent.OnResume -> {

             // Restore the last opened file from the saved index
             val prefs = keyProvider.getSharedPreferences("open_file_preferences", Context.MODE_PRIVATE)
             // The default of -1 fails the range check below, so when no index is saved, nothing
             // is opened.
             val index = prefs.getInt("open_file_index", -1)
             val filesList = uiState.value.projectRelatedFilesLive
                Log.d("FilesViewModel", "index: $index")
             // For the "projects" type, the index counts into the list sorted newest timestamp
             // first. For any other type, it counts from the end of the list. So with three files,
             // index 0 picks the newest file in the first case and the last list element in the
             // second.
             val openFileSingle = if (event.type == "projects"){
                 if (index in filesList.indices) {
                     Log.d("FilesViewModel", "openFileSingle: ${filesList.sortedByDescending { it.timeStamp }[index].filesName}")
                     filesList.sortedByDescending { it.timeStamp }[index]
                 }else{
                     null
                 }
             }else {
                 if (index in filesList.indices) {
                     val approvedProjectList = filesList.reversed()
                     approvedProjectList[index]
                 }else{
                     null
                 }
             }


                uiState.value = uiState.value.copy(
                    openFileSingle = openFileSingle
                )
            }

            is AiChatEvent.OnResumeTodo -> {
                val prefs = keyProvider.getSharedPreferences("open_file_preferences", Context.MODE_PRIVATE)
                val savedIndex = prefs.getInt("open_file_index", -1)
                // Unlike OnResume, a missing or negative saved index falls back to the first file.
                // An empty list still yields null.
                val index = if (savedIndex >= 0) savedIndex else 0

                val projectList = event.files
                val openFileSingle =  if (index < projectList.size) {
                    projectList[index]
                }else{
                    null
                }
                uiState.value = uiState.value.copy(
                    openFileSingleVideoTodo = openFileSingle
                )
            }

            is AiChatEvent.EmptyEvent -> {
                // Clears only the open signal. The file that was open stays in state.
                uiState.value = uiState.value.copy(
                    openFileSignal = false
                )
            }

            is AiChatEvent.OpenFileSingle -> {
                // A missing or unparseable position becomes 0f, and a missing or unparseable
                // duration becomes 0L.
                uiState.value = uiState.value.copy(
                    openFileSingle = event.file,
                    position = event.file.position?.toFloatOrNull() ?: 0f,
                    duration = event.file.duration?.toLongOrNull() ?: 0L
                )
            }

            is AiChatEvent.OpenFileSingleVideoTodo -> {
                uiState.value = uiState.value.copy(
                    openFileSingleVideoTodo = event.file,
                    position = event.file.videoTodo?.videoPosition?.toFloatOrNull() ?: 0f,
                    duration = event.file.videoTodo?.videoDuration?.toLongOrNull() ?: 0L

                )
            }

            is AiChatEvent.SetPlayerItem -> {
                // The player is stopped and released before its reference is cleared, so the state
                // never keeps a released player.
                uiState.value.player?.stop()
                uiState.value.player?.release()
                uiState.value = uiState.value.copy(
                    player = null
                )
            }

            is AiChatEvent.UpdatePositionAndDuration -> {
                val position = event.position
                val duration = event.duration
                viewModelScope.launch(Dispatchers.IO) {
                    updatePositionFiles(
                        this@FilesViewModel, position, duration
                    )
                }

            }

            is AiChatEvent.IsFullScreen -> {
                uiState.value = uiState.value.copy(
                    isFullScreen = event.status
                )
            }

            is AiChatEvent.IdleEvent -> {
                uiState.value = uiState.value.copy(
                    currentPageFile = 0
                )
            }

            is AiChatEvent.GetAIChatFilesList -> {
                // Puts the new file at the front of the live list. No duplicate check is made, so
                // sending the same file twice lists it twice.
                val aiFiles = mutableListOf<Files>()
                aiFiles.add(event.file)
                aiFiles.addAll(uiState.value.projectRelatedFilesLive)
                uiState.value = uiState.value.copy(
                    projectRelatedFilesLive = aiFiles
                )
            }

            is AiChatEvent.RenameFiles -> {

                viewModelScope.launch(Dispatchers.IO) {
                    val getIndex = event.file
                    // The name is assigned on the passed Files object itself before upload.
                    // uiState is not replaced here.
                    getIndex.filesName = event.newFileName
                    renameFileUseCase.upload(getIndex)
                }
            }

            is AiChatEvent.RenameFilesSignal -> {

                uiState.value = uiState.value.copy(
                    renameFileSignal = event.signal
                )
            }

            is AiChatEvent.UpdateAIChatFilesList -> {

                // Reloads the given project's files on IO, the same load that the constructor
                // starts.
                val projectId = event.projectID
               
                viewModelScope.launch(Dispatchers.IO) {
                    loadAllFiles(
                       this@FilesViewModel, projectId
                    )
                }

            }

           
        }
    }

}
