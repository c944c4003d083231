/*
 * Fills a lazy staggered grid with the notes list. In order it adds a full-width top bar, an
 * optional pinned header, the pinned notes, an optional "other" header, the other notes, and a
 * trailing spacer. The lists and flags are fixed when the object is built, and invoke must run
 * inside a staggered grid's content block.
 */
package app.noteeditor.ui

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import aichat.bars.MenuLambda
import eventsystem.EventSystemViewModel
import app.icons.ThemeColors
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteState
import app.settings.content.LifecycleLambda
import app.ai.chatlist.ListDividerItem
import com.veldelix.focs.feature_focs.domain.model.notes.Note

// Extracted composition lambda
class NotesGridContent(
    private val showPinned: Boolean,
    private val isEmpty: Boolean,
    private val pinnedNotes: List<Note>,
    private val otherNotes: List<Note>,
    private val topBarText: MutableState<String>,
    private val palette: ThemeColors,
    private val selectedFolder: String,
    private val context: Context,
    private val sheetState: SheetState,
    private val viewModelState: State<NoteState>,
    private val eventSystem: EventSystemViewModel?,
    private val viewModel: NoteEditorViewModel,
    private val reorderState: MutableState<Boolean>,
    private val otherTitle: String
) {
    operator fun invoke(grid: LazyStaggeredGridScope) {
        // Fixed string keys such as "topbar", "pinned", "other" and "spacer1" share one key space
        // with note ids, so no id string may equal them.
        grid.item (key = "topbar", span = StaggeredGridItemSpan.FullLine){
            ListDividerItem(dividerFlag = topBarText)
        }
        if(showPinned){
            grid.item(span = StaggeredGridItemSpan.FullLine, key = "pinned"){ LifecycleLambda(palette = palette, selectedFolder = selectedFolder) }
        }

        // isEmpty hides both note lists whatever they hold, while the top bar and spacer are still
        // added.
        if (!isEmpty) {
            // Both lists use the note id as key in the same grid, so a note that appears in both
            // lists, or twice in one, gives a duplicate key, which lazy layouts reject.
            grid.items(pinnedNotes, key = { it.id.toString() }) { note ->
                NoteItemContent(note, context, sheetState, viewModelState, eventSystem, viewModel, reorderState)
            }
        }

        // The "other" header uses the same showPinned flag as the pinned header, so the two
        // headers always appear or vanish together.
        if(showPinned){grid.item(span = StaggeredGridItemSpan.FullLine, key = "other"){ MenuLambda(texts = otherTitle, palette = palette)}}

        if (!isEmpty) {
            grid.items(otherNotes, key = { it.id.toString() }) { note ->
                NoteItemContent(note, context, sheetState, viewModelState, eventSystem, viewModel, reorderState)
            }
        }

        // The spacer takes the navigation bar's height, so the last notes can scroll clear of the
        // system bar.
        grid.item (key = "spacer1", span = StaggeredGridItemSpan.FullLine){ Spacer(Modifier.navigationBarsPadding()) }
    }
}
