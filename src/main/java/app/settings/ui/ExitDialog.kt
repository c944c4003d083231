/*
 * Asks for confirmation before ending the hosting activity, using a two-button dialog
 * (singleButton false) with title size 18 and message lines capped at 5; the caller owns expanded
 * and uses it to show the dialog.
 */
package app.settings.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.dialog.ProjectDialog
import app.projects.dialog.SetFlagAction
import app.resources.getStringResource
import com.veldelix.focs.R

@Composable
fun ShowExitDialog(expanded: MutableState<Boolean>) {
    // The cast to Activity is what lets onConfirm call finish(); a context that is not an Activity
    // makes this line throw ClassCastException.
    val context = LocalContext.current as android.app.Activity

    // Confirm closes the dialog and finishes the activity; dismiss only clears expanded.
    ProjectDialog(
        title = getStringResource(R.string.deleteAccount),
        message = getStringResource(R.string.cancel),
        onConfirm = {
            expanded.value = false; context.finish()
        },
        onDismiss = {
            expanded.value = false
        },
        text = getStringResource(2131887214),
        enabled = true,
        singleButton = false,
        titleSize = 18,
        maxLines = 5,
        horizontalPadding = 10.dp
    )


}
