package header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.IconResource
import app.icons.ThemeColors
import app.icons.LocalThemeColors
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteIntent
import app.notes.viewmodel.NoteState
import app.ui.components.AppText
import app.ui.modifier.scaledPadding
import app.ui.modifier.scaledSize
import com.veldelix.focs.R

/**
 * Top bar of the notes tab: the title, a search toggle and a filter toggle; while searching, the
 * query field. The toggles do nothing while the notes load.
 */
@Composable
fun NotesHeader(
    noteState: State<NoteState>,
    title: String,
    showFilters: MutableState<Boolean>,
    isLoading: Boolean,
    noteViewModel: NoteEditorViewModel
) {
    val colors = LocalThemeColors.current
    val searching = noteState.value.searchSignal
    Column(Modifier.fillMaxWidth()) {
        Row(
            Modifier.fillMaxWidth().scaledPadding(horizontal = 15.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppText(title, Modifier.weight(1f), 25, FontWeight.Bold, colors.text)
            Icon(
                painterResource(IconResource.Search.resId), stringResource(R.string.search),
                Modifier.scaledPadding(horizontal = 8.dp).scaledSize(24).clickable(enabled = !isLoading) {
                    if (searching) noteViewModel.onEvent(NoteIntent.SearchText(""))
                    noteViewModel.onEvent(NoteIntent.SearchSignal(!searching))
                },
                tint = if (searching) colors.accent else colors.text
            )
            Icon(
                painterResource(IconResource.Options.resId), stringResource(R.string.filter),
                Modifier.scaledSize(24).clickable(enabled = !isLoading) { showFilters.value = !showFilters.value },
                tint = if (showFilters.value) colors.accent else colors.text
            )
        }
        if (searching) {
            OutlinedTextField(
                value = noteState.value.searchText,
                onValueChange = { noteViewModel.onEvent(NoteIntent.SearchText(it)) },
                modifier = Modifier.fillMaxWidth().scaledPadding(horizontal = 15.dp),
                placeholder = { Text(stringResource(R.string.search)) },
                singleLine = true
            )
        }
    }
}

/** Title of a group of notes in the grid (pinned or the others); [noteIds] are the group's notes. */
@Composable
fun NotesSectionHeader(
    title: String,
    noteIds: List<String> = emptyList(),
    noteState: State<NoteState>,
    isLoading: Boolean,
    colors: ThemeColors
) {
    if (isLoading) return
    AppText(title, Modifier.fillMaxWidth().scaledPadding(start = 17.dp, top = 17.dp), 16, FontWeight.SemiBold, colors.textSecondary)
}
