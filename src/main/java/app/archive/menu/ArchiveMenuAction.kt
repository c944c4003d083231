/*
 * Runs one of seven click actions, picked by an integer kind, from four untyped slots that each
 * branch casts back to the types it expects. Two secondary constructors fix the slot order and
 * kind for two callers, and every other kind comes through the primary constructor. Some branches
 * send events straight to a view model. Others launch suspend work in a captured CoroutineScope.
 * Kind 5 talks to MediaStore and the activity result launchers.
 */
package app.archive.menu

import ai.chat.viewmodel.AIChatsViewModel
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.exoplayer.ExoPlayer
import app.filemanager.FileManagerState
import app.filemanager.FileManagerViewModel
import app.insertplan.closeSheetAfterStepContinuation as closeSheetAfterStep
import app.videopreview.releaseVideoPreview
import aichat.content.launchCamera
import chatui.handleChatOption
import com.veldelix.focs.feature_focs.domain.model.ai_chat.AIChat
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import app.chat.events.FilesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.permission.ui.MiscSupplier
import app.project.ui.NavigationAction
import app.plans.viewmodel.PlanIntent
import app.plans.viewmodel.PlansViewModel
import app.todo.viewmodel.TodoListViewModel
import app.todo.viewmodel.TodoState

/**
 * Click action shared by several menus; [kind] selects which action runs
 * and how the captured values are read.
 */
class ArchiveMenuAction(
    val host: Any?,
    val target: Any?,
    val subject: Any?,
    val extra: Any?,
    val kind: Int
) : () -> Unit {

    /**
     * Builds kind 1: the event view model goes to target, the file-manager state to host, the
     * event-system state to subject and the file-manager view model to extra, matching branch 1's
     * casts.
     */
    constructor(
        target: EventSystemViewModel,
        host: State<*>,
        subject: State<*>,
        extra: FileManagerViewModel
    ) : this(host, target, subject, extra, 1)

    /**
     * Builds kind 6, which no numbered branch matches, so invoke runs the else branch; host
     * receives the scope and subject the visibility flag despite the parameter order.
     */
    constructor(
        target: PlansViewModel,
        subject: MutableState<Boolean>,
        host: CoroutineScope,
        extra: SheetState
    ) : this(host, target, subject, extra, 6)

    /**
     * A slot holding the wrong type is not caught at construction; the cast in the matching branch
     * throws ClassCastException only when the click fires.
     */
    override fun invoke() {
        when (kind) {
            0 -> {
                val scope = host as CoroutineScope
                val viewModel = target as EventSystemViewModel
                val archiveState = subject as State<*>
                val sheetState = extra as SheetState
                // The captured state is read inside the coroutine, so the archive item used is
                // whatever archiveState holds when the coroutine runs.
                scope.launch { unarchiveOptionsCoroutine(viewModel, archiveState, sheetState) }
            }
            1 -> {
                val viewModel = target as EventSystemViewModel
                val fileState = host as State<*>
                val eventState = subject as State<*>
                val fileManagerViewModel = extra as FileManagerViewModel
                viewModel.onEvent(FocsEvent.StartEventProcess())
                // StartEventProcess reaches onEvent first; the delete event then carries the live
                // file list and event list read from the two states at click time, plus a
                // MiscSupplier of kind 4 around the file-manager view model.
                viewModel.onEvent(
                    FocsEvent.DeleteFCSAll(
                        (fileState.value as FileManagerState).filesListLive,
                        (eventState.value as EventSystemState).eventList,
                        MiscSupplier(fileManagerViewModel, 4)
                    )
                )
            }
            2 -> {
                val scope = host as CoroutineScope
                val viewModel = target as AIChatsViewModel
                val chat = subject as AIChat
                val sheetState = extra as SheetState
                scope.launch { handleChatOption(viewModel, chat, sheetState) }
            }
            3 -> {
                val todoState = host as State<*>
                val viewModel = target as EventSystemViewModel
                val eventState = subject as State<*>
                val todoViewModel = extra as TodoListViewModel
                // Picks the delete flow for the selected data category
                when ((todoState.value as TodoState).pagerID) {
                    "aiChats" -> viewModel.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE_AICHATS"))
                    "files" -> viewModel.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE_FILES"))
                    "notes" -> viewModel.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE_NOTES"))
                    "plans" -> viewModel.onEvent(FocsEvent.OpenEventDialog(eventType = "DELETE_PLANS"))
                    "todos" -> viewModel.onEvent(
                        FocsEvent.DeleteTodoAll(
                            (todoState.value as TodoState).todoListLive,
                            (eventState.value as EventSystemState).eventList,
                            NavigationAction(todoState, 4, eventState, todoViewModel)
                        )
                    )
                    else -> viewModel.onEvent(FocsEvent.RemoveItemAll)
                }
            }
            4 -> {
                val scope = host as CoroutineScope
                val player = target as ExoPlayer
                val previewState = subject as MutableState<*>
                val filesViewModel = extra as FilesViewModel
                scope.launch { releaseVideoPreview(player, previewState, filesViewModel) }
            }
            5 -> {
                val context: Context = host as Activity
                @Suppress("UNCHECKED_CAST")
                val cameraLauncher = target as ActivityResultLauncher<Uri>
                @Suppress("UNCHECKED_CAST")
                val permissionLauncher = subject as ActivityResultLauncher<String>
                @Suppress("UNCHECKED_CAST")
                val videoUri = extra as MutableState<Uri?>
                // Zero is PackageManager.PERMISSION_GRANTED, so a video entry is created only once
                // camera permission is held; otherwise this click only launches the permission
                // request.
                if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") == 0) {
                    val contentResolver = context.contentResolver
                    val values = ContentValues()
                    // These keys are the MediaStore DISPLAY_NAME and MIME_TYPE columns; the
                    // millisecond timestamp gives each capture its own file name unless two fall
                    // in the same millisecond.
                    values.put("_display_name", "new_video_${System.currentTimeMillis()}.mp4")
                    values.put("mime_type", "video/mp4")
                    // insert creates the video entry and returns its content URI for the camera to
                    // write into; a null result makes the !! below throw before the camera
                    // launches.
                    val uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                    videoUri.value = uri!!
                    // launchCamera reads the URI back from the state just set, so the stored URI
                    // and the launched one are the same.
                    launchCamera(videoUri.value, cameraLauncher)
                } else {
                    permissionLauncher.launch("android.permission.CAMERA")
                }
            }
            else -> {
                val viewModel = target as PlansViewModel
                @Suppress("UNCHECKED_CAST")
                val visible = subject as MutableState<Boolean>
                val scope = host as CoroutineScope
                val sheet = extra as SheetState
                // The search text is cleared and the visibility flag dropped synchronously, before
                // the sheet-closing work is launched in the scope.
                viewModel.onIntent(PlanIntent.SearchText(""))
                visible.value = false
                scope.launch { closeSheetAfterStep(sheet) }
            }
        }
    }
}
