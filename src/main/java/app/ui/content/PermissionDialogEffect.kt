/*
 * Starts the app-update flow when the state reports an available update that is not marked
 * flexible, and the stored update info allows either the immediate or the flexible type. The view
 * model receives the activity and the update info, but only when an activity is present.
 */
package app.ui.content

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.projects.importing.ProjectListViewModel
import app.projects.importing.ProjectState
import app.projects.importing.UiEvent
import com.google.android.play.core.install.model.AppUpdateType

suspend fun PermissionDialogEffect(
    projectState: MutableState<ProjectState>,
    activity: Activity?,
    viewModel: ProjectListViewModel
) {
    if (
        projectState.value.updateAvailable &&
        !projectState.value.updateFlexible &&
        (
                projectState.value.appUpdateInfo?.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) == true ||
                        projectState.value.appUpdateInfo?.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) == true
                )
    ) {
         if (activity != null) {
             // The condition above needed a non-null appUpdateInfo at that read for its comparison
             // to be true.
             val updateInfo = projectState.value.appUpdateInfo!!
             viewModel.onEvent(UiEvent.StartUpdateFlow(activity, updateInfo))
         }
    }
}
