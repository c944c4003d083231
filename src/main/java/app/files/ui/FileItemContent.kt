/*
 * Renders one cell of the project files grid and makes it open that file when tapped. The grid
 * calls invoke with its item scope and an index. invoke takes the entry at that index and casts it
 * to Files. It wraps the entry in a padded, animated Box whose tap handler gets the view models,
 * activity and index, and draws FileListItem inside the Box. The constructor values are shared by
 * every cell, so the same instance can serve every index.
 */
package app.files.ui

import android.app.Activity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.events.FilesViewModel
import app.files5.FileListItem
import app.todo.viewmodel.TodoState
import app.ui.modifier.adaptivePadding
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.project.Project
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel

class FileItemContent(
    private val files: List<Any?>,
    private val filesViewModel: FilesViewModel,
    private val uiState: State<TodoState>,
    private val activity: Activity,
    private val isDark: Boolean,
    private val eventSystemState: State<EventSystemState>,
    private val eventSystemViewModel: EventSystemViewModel,
    private val projectState: MutableState<Project>
) {
    /**
     * The index must lie within files, and each entry must be a Files, or the cast throws
     * ClassCastException.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(item: LazyGridItemScope, index: Int) {
        // Get the current item
        val file = files[index]

        // Item container
        val modifier = with(item) {
            // animateItem is only available on the grid item scope, hence with(item); null fade
            // specs leave only the placement animation when items move.
            Modifier
                .adaptivePadding(vertical = 10.dp)
                .animateItem(fadeInSpec = null, fadeOutSpec = null)
        }

        // The Box owns the tap, so a tap anywhere in the padded cell goes to openFileOnTap with
        // the same index passed to FileListItem.
        Box(
            modifier = modifier.openFileOnTap(filesViewModel, file as Files, activity, index, eventSystemState, eventSystemViewModel)
        ) {
            // File item
            FileListItem(
                index,
                file as Files,
                filesViewModel,
                projectState.value,
                uiState,
                activity,
                isDark,
                eventSystemState,
                eventSystemViewModel,
                0f,
                0f
            )
        }
    }
}
