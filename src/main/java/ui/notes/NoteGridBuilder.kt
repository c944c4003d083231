/*
 * Fills the notes grid as a LazyGridScope lambda: a full-row header, then one cell per title, then
 * one per link, then a spacer for the navigation bar. Each section is added only while its flag is
 * true; the flags are read inside invoke, so the grid content runs again when they change. Titles
 * and links are keyed by their own strings, so every title and link must be distinct from all
 * others and from the header key, since LazyGrid requires unique keys.
 */
package ui.notes

import android.app.Activity
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.icons.ThemeColors
import app.todo.viewmodel.TodoState

class NoteGridBuilder(
    private val titles: List<String>,
    private val links: List<String>,
    private val uiState: State<TodoState>,
    private val showTitles: MutableState<Boolean>,
    private val colors: ThemeColors,
    private val activity: Activity,
    private val showTitlesEmpty: MutableState<Boolean>,
    private val showLinks: MutableState<Boolean>
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyGrid: LazyGridScope) {
        // Header spanning the whole row
        lazyGrid.item(key = "topBar", span = { GridItemSpan(maxLineSpan) }) {
            ItemContent(uiState, 0)
        }

        // contentType always returns null, so all title cells share the default type when LazyGrid
        // reuses them.
        if (showTitles.value) {
            val keyLambda = KeyLambda(0)
            lazyGrid.items(
                count = titles.size,
                key = KeyedTitleLambda(keyLambda, titles),
                contentType = NullTitleLambda(titles)
            ) { index ->
                AppIconItem(titles, colors, activity, showTitlesEmpty, index)
            }
        }

        // Link cells are keyed and typed the same way as title cells, through the link list.
        if (showLinks.value) {
            val typeLambda = ItemTypeLambda()
            lazyGrid.items(
                count = links.size,
                key = KeyedLinkLambda(typeLambda, links),
                contentType = NullLinkLambda(links)
            ) { index ->
                LinkLabelItem(links, colors, index)
            }
        }

        // This spacer has no key, so LazyGrid keys it by position, and it takes a single column of
        // its row.
        lazyGrid.item {
            Spacer(modifier = Modifier.navigationBarsPadding())
        }
    }
}
