package feature.notes.ui

import android.app.Activity
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.colors.toColor
import app.icons.ThemeLocals
import app.todo.viewmodel.TodoListUiState
import app.ui.components.AppText
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.project.Project
import eventsystem.EventSystemState
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import textformat.stripFormatting

/**
 * A note of the project's notes grid: its name and the start of its plain text, framed in the
 * note's colour (the project's when the note has none). While [isSelecting], a tap adds the note
 * to the selection, or takes it out.
 */
@Composable
fun NoteCard(
    note: Note,
    expanded: Project,
    uiState: State<TodoListUiState>,
    activity: Activity,
    isSelecting: Boolean,
    uiEventState: State<EventSystemState>,
    eventSink: EventSystemViewModel,
) {
    val colors = ThemeLocals.current
    val id = note.id.toString()
    val selected = isSelecting && uiEventState.value.eventList.contains(id)
    val frame = (note.colorRandom ?: expanded.colorRandom)?.toColor() ?: colors.accent()
    Column(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp)
            .border(if (selected) 3.dp else 1.dp, frame, RoundedCornerShape(12.dp))
            .clickable(enabled = isSelecting) {
                eventSink.onEvent(if (selected) FocsEvent.RemoveItem(id) else FocsEvent.AddItem(id))
            }
            .padding(12.dp)
    ) {
        AppText(text = note.notName, fontSize = note.titleFontSize, fontWeight = FontWeight.Bold, color = colors.onBackground())
        AppText(text = stripFormatting(note.notBody).take(300), fontSize = note.bodyFontSize, color = colors.onBackground())
    }
}
