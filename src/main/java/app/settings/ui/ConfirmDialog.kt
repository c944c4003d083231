/*
 * Shows a confirmation dialog whose confirm button runs ToggleFlagAction with the view model, the
 * shared expanded flag and the hosting activity, while dismiss only clears expanded; the caller
 * owns expanded.
 */
package app.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.datacontrol.FileImportViewModel
import app.dialog.ProjectDialog
import app.projects.dialog.ToggleFlagAction
import app.resources.getStringResource
import com.veldelix.focs.R

@Composable
fun ShowConfirmDialog(projectInfo: FileImportViewModel, expanded: MutableState<Boolean>) {
    // The cast throws ClassCastException when the composable is hosted in a context that is not an
    // Activity.
    val context = LocalContext.current as android.app.Activity

    ProjectDialog(
        title = getStringResource(R.string.projects),
        message = getStringResource(R.string.cancel),
        onConfirm = {
            ToggleFlagAction(projectInfo, expanded, context)
        },
        onDismiss = {
            expanded.value = false
        },
        text = getStringResource(R.string.remove),
        showCancel = true,
        maxLines = 5,
        horizontalPadding = 15.dp,
        verticalPadding = 15.dp
    )


}
