package app.notes.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.di3.focsComponent
import app.di3.settle
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Editing a note (D2) through NoteViewModel: the opened note shows in read mode, and its edit replaces its stored row. */
@RunWith(RobolectricTestRunner::class)
class NoteViewModelTest {
    private val component = focsComponent()

    private fun saved() = runBlocking { component.noteRepository.getAllNotes().first() }.map { listOf(it.id, it.notName, it.notBody) }

    @Test
    fun anOpenedNoteIsReadAndItsEditReplacesItsRow() {
        val note = Note("Trip", "pack bags", false, false, false, false, false, false, null, "", "", 1L, 20, 16)
        runBlocking { component.noteRepository.insert(note) }
        val stored = runBlocking { component.noteRepository.getAllNotes().first() }.single()
        val viewModel = component.viewModel("app.notes.viewmodel.NoteViewModel", SavedStateHandle(mapOf("note" to stored))) as NoteViewModel
        assertEquals(listOf(true, "Trip", "pack bags"), viewModel.state.value.run { listOf(preview, aiNoteTitle, noteSingle?.notBody) })

        viewModel.onEvent(NoteIntent.Update(stored.copy(notBody = "pack bags, tickets").also { it.id = stored.id }))
        settle { saved().single()[2] == "pack bags, tickets" }
        assertEquals(listOf(listOf(stored.id, "Trip", "pack bags, tickets")), saved())
    }
}
