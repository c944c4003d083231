package app.notes.viewmodel

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.SavedStateHandle
import app.di3.focsComponent
import app.di3.settle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Writing a note: the editor's save stores a new note with its text options, and a later save edits that same row. */
@RunWith(RobolectricTestRunner::class)
class NoteEditorViewModelTest {
    private val component = focsComponent()

    private fun saved() = runBlocking { component.noteRepository.getAllNotes().first() }.map { listOf(it.id, it.notName, it.notBody, it.bold) }

    @Test
    fun aWrittenNoteIsSavedAndItsLaterEditsReplaceIt() {
        val editor = component.viewModel("app.notes.viewmodel.NoteEditorViewModel", SavedStateHandle()) as NoteEditorViewModel
        editor.onEvent(NoteIntent.ChangeBoldOptions(true))
        editor.saveNote(null, "Groceries", "milk", Color.Red)
        settle { editor.uiState.value.noteSingle?.id != null }
        val id = editor.uiState.value.noteSingle!!.id
        assertEquals(listOf(listOf(id, "Groceries", "milk", true)), saved())

        editor.saveNote(editor.uiState.value.noteSingle, "Groceries", "milk, eggs", Color.Red)
        settle { saved().singleOrNull()?.get(2) == "milk, eggs" }
        assertEquals(listOf(listOf(id, "Groceries", "milk, eggs", true)), saved())
    }
}
