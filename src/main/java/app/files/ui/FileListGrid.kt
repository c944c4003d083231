/*
 * Fills a lazy grid with a header spacer, then a loading cell while the files state reports
 * loading, then one cell per file, then a bottom spacer. It is handed to the grid as its content
 * builder. The file cells get their keys, content types and bodies from helpers that all receive
 * the same list, so the count given to the grid is the size of the list those helpers get.
 */
package app.files.ui

import android.app.Activity
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.files.keys.FileKeySelector
import app.icons.ThemeColors
import app.chat.events.FilesState
import app.chat.events.FilesViewModel
import app.todo.viewmodel.TodoState
import app.ui.loading.LoadingItemContent
import com.veldelix.focs.feature_focs.domain.model.files.Files
import eventsystem.EventSystemViewModel

class FileListGrid(
    val uiState: State<FilesState>,
    val files: List<Files>,
    val fullSpan: Boolean,
    val todoState: State<TodoState>,
    val theme: ThemeColors,
    val screenState: MutableState<Boolean>,
    val callbacks: FilesViewModel,
    val activity: Activity,
    val showHeader: Boolean,
    val pageState: State<Boolean>,
    val controller: EventSystemViewModel,
) : (LazyGridScope) -> Unit {
    override fun invoke(p1: LazyGridScope) {
        val fullSpan = this.fullSpan
        // The header span comes from SpanFullItem: 3 columns, or 4 when fullSpan is true.
        val headerSpan = SpanFullItem(fullSpan)
        val todoState = this.todoState
        val headerContent = ProgressItem(todoState, 0)
        // The fixed keys spacer0, loading and spacer1 must stay distinct from the keys made for
        // file cells, because a lazy grid does not accept two items with the same key.
        p1.item(
            key = "spacer0",
            span = headerSpan,
            content = composableLambdaInstance(759971949, true, headerContent)
        )
        val uiState = this.uiState
        // isLoading is read when this builder runs, and the loading cell is added only when it is
        // true. No span is given for it, so it takes a single cell.
        val isLoading = uiState.value.isLoading
        val screenState = this.screenState
        if (isLoading) {
            val loadingContent = LoadingItemContent(theme, 2, uiState, screenState)
            p1.item(
                key = "loading",
                content = composableLambdaInstance(1434202120, true, loadingContent)
            )
        }

        val keySelector = FileKeySelector(9)
        val files = this.files
        val size = files.size
        val itemKey = FileGrid.ItemKey(keySelector, files)
        val itemContentType = FileGrid.ItemContentType(files)
        val itemContent = FileGrid.ItemContent(
            files, callbacks, todoState, activity, showHeader, pageState, controller, screenState
        )
        p1.items(
            count = size,
            key = itemKey,
            contentType = itemContentType,
            itemContent = composableLambdaInstance(1229287273, true, itemContent)
        )
        // The bottom spacer follows the same fullSpan rule as the header but uses its own span
        // class, so the two spans can be changed separately.
        p1.item(
            key = "spacer1",
            span = SpanFullItemSpacer(fullSpan),
            content = FileGridLambdas.bottomSpacer
        )
    }
}
