package app.todo.viewmodel

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

// The project-page dialog of the to-do screen (Banner): GoUrl keeps the page's url in goUrl while
// the dialog shows.

/** The url of the project page that the dialog offers to open. */
val TodoState.projectUrl: String get() = goUrl

/** The url the dialog's OK button opens, read when it is tapped. */
val TodoListViewModel.windowForegroundStatus: State<String> get() = derivedStateOf { uiState.value.goUrl }

/** Opens url in the browser (external) and closes the dialog. */
fun TodoListViewModel.onNavigateBackHandle(url: String, context: Context, external: Boolean) {
    if (external && url.isNotEmpty()) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (_: ActivityNotFoundException) {
        }
    }
    onEvent(TodoViewAction.GoUrl(false, ""))
}

/** Closes the project-page dialog without opening the page. */
@Suppress("UNUSED_PARAMETER")
fun TodoListViewModel.dismissProjectLinkDialog(state: TodoState) = onEvent(TodoViewAction.GoUrl(false, ""))
