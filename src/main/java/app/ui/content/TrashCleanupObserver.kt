/*
 * Reacts to lifecycle events of its owner. On resume, it runs ForegroundServiceEffect in a new
 * coroutine of scope. On destroy, it may start BackgroundJobService with the files collected in
 * uiState. All other events are ignored.
 */
package app.ui.content

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.compose.runtime.MutableState
import app.projects.importing.ProjectState
import com.veldelix.focs.feature_focs.data.service.background_service.BackgroundJobService
import com.veldelix.focs.feature_focs.data.service.blocker_service.ForegroundService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.ArrayList

class TrashCleanupObserver(
    val scope: CoroutineScope,
    val uiState: MutableState<ProjectState>,
    val context: Context,
    val service: ForegroundService,
    val intent: Intent
): (LifecycleOwner, Lifecycle.Event) -> Unit{
    override fun invoke(
        owner: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        when(event){
            // A coroutine is launched on every resume, so repeated resumes launch it repeatedly;
            // it runs only while scope is active.
            Lifecycle.Event.ON_RESUME -> {scope.launch{ ForegroundServiceEffect(context,uiState,intent)}}
            // On destroy, the imported files are handed to the background service for deletion
            Lifecycle.Event.ON_DESTROY -> {
                val isImportSignal = uiState.value.importSignal
                // Nothing is sent when importSignal is false, whatever fileListSaveToProjects
                // holds.
                if (isImportSignal){
                      val fileList = uiState.value.fileListSaveToProjects
                    val serviceIntent = Intent(context, BackgroundJobService::class.java).apply {
                        this.action = "ACTION_DELETE_FILES"
                        // The list is copied into an ArrayList because this extra takes that
                        // concrete type. An empty list is still sent.
                        putParcelableArrayListExtra("fileUris",
                            ArrayList(fileList)
                        )
                    }
                    context.startService(serviceIntent)
                }
            }
            else -> {
            }
        }
    }

}
