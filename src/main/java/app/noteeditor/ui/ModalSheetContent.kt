/*
 * Shows the notes options menu as the content of a bottom sheet and hands the note state, sheet
 * state, view model, event state and event system straight through to NotesOptionsMenu. The only
 * choice it makes is about the wrapper: in dark theme the menu sits in a full-width, centred box
 * with a custom shadow and clipped rounded corners.
 */
package app.noteeditor.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.compose.customShadow
import eventsystem.EventSystemViewModel
import app.notes.menu.NotesOptionsMenu
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteState
import eventsystem.EventSystemState
import app.theme.ThemeState

// Extracted composition lambda
class ModalSheetContent(
    private val themeState: State<ThemeState>,
    private val expandedState: MutableState<NoteState>,
    private val sheetState: SheetState,
    private val viewModel: NoteEditorViewModel,
    private val viewModelState: MutableState<EventSystemState>,
    private val eventSystem: EventSystemViewModel
) {
    // Sheet content of the ModalBottomSheetLayout
    @Composable operator fun invoke(scope: ColumnScope) {
        // The shadowed container is built only in dark theme. In light theme the menu is shown directly.
        if (themeState.value.isDarkTheme) {
            // One radius drives both the shadow arguments and the clip shape, so the shadow's
            // corners stay matched to the clipped corners when it changes.
            val radius = 10.dp
            Box(
                modifier = Modifier
                    .customShadow(0.dp, radius, radius, radius, 0.dp, 0.dp)
                    .clip(RoundedCornerShape(radius))
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Both branches pass the same five arguments, so a change to the menu's parameters
                // has to be made in both calls.
                NotesOptionsMenu(expandedState, sheetState, viewModel, viewModelState, eventSystem)
            }
        } else {
            NotesOptionsMenu(expandedState, sheetState, viewModel, viewModelState, eventSystem)
        }
    }
}
