/*
 * Renders one row of a lazy file list: invoke gets the item scope and an index, looks up that file
 * and draws a FileItem in a Box filling the parent's width. The view models, the event state and
 * the selection flag given at construction are handed to each row unchanged.
 */
package app.ui.items

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import eventsystem.EventSystemViewModel
import eventsystem.EventSystemState
import app.filemanager.FileManagerViewModel
import app.ui.files.FileItem
import com.veldelix.focs.feature_focs.domain.model.files.Files
import kotlin.jvm.internal.Lambda

class FileItemContent(
    val files: List<Files>,
    val actions: FileManagerViewModel,
    val state: State<EventSystemState>,
    val callbacks: EventSystemViewModel,
    val flag: MutableState<Boolean>
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {


    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) = (@Composable {
        // The index must lie inside files, so the item count given to the list has to be
        // files.size.
        val fileItem = files[p2]
        Box(
            modifier = with(p1) { Modifier.fillParentMaxWidth() },
            contentAlignment = androidx.compose.ui.Alignment.TopStart
        ) {
            // selected reads the single shared flag, so every row shows the same selection value.
            FileItem(
                fileItem = fileItem,
                actions = actions,
                selected = flag.value,
                state = state,
                eventSystemViewModel = callbacks
            )
        }
    } as (Composer, Int) -> Unit)(p3, 0)
}
