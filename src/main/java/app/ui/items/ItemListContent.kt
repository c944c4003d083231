/*
 * Builds the lazy file list in a fixed order: a top spacer, a loading indicator driven by the file
 * manager state, one FileItemContent row per file when that state is not empty, and a bottom
 * spacer. Keys and content types for the file rows come from helper lambdas over the same files
 * list.
 */
package app.ui.items

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import eventsystem.EventSystemViewModel
import eventsystem.EventSystemState
import app.filemanager.FileManagerState
import app.filemanager.FileManagerViewModel
import app.ui.screens.AppLambda
import app.lazylist.MultiItemContent
import app.ui.keys.ItemKeyLambda
import app.ui.types.ItemContentTypeLambda
import com.veldelix.focs.feature_focs.domain.model.files.Files

class ItemListContent(
    val loadingState: State<FileManagerState>,
    val files: List<Files>,
    val actions: FileManagerViewModel,
    val errorState: State<EventSystemState>,
    val callbacks: EventSystemViewModel,
    val flags: MutableState<Boolean>
) : Function1<LazyListScope, Unit> {

    override fun invoke(p1: LazyListScope) {
        p1.item(
            key = "spacer0",
            content = ItemListSingletons.topSpacer
        )
        // This item has no key, so it is identified by position, and it is added even when there
        // are no files.
        p1.item(
            content = { MultiItemContent(loadingState, 3).invoke(this, currentComposer, 0) }
        )
        // Only the state's isEmpty flag gates the rows; files itself is not checked, and
        // files.size sets the row count.
        if (!loadingState.value.isEmpty) {
            // key and content type are resolved per index from the files list
            p1.items(
                files.size,
                ItemKeyLambda(1, AppLambda(0.toByte(), 10), files),
                ItemContentTypeLambda(files, 4),
                { index ->
                    FileItemContent(
                        files,
                        actions,
                        errorState,
                        callbacks,
                        flags
                    ).invoke(this, index, currentComposer, 0)
                }
            )
        }
        // The two spacer keys differ because lazy list keys must be unique.
        p1.item(
            key = "spacer1",
            content = ItemListSingletons.bottomSpacer
        )
    }
}
