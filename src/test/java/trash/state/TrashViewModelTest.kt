package trash.state

import androidx.lifecycle.SavedStateHandle
import app.di3.focsComponent
import app.di3.settle
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The trash job: trashed items are listed; one is restored, the rest deleted for good when the trash is emptied. */
@RunWith(RobolectricTestRunner::class)
class TrashViewModelTest {
    private val component = focsComponent()

    @Test
    fun trashedItemsAreListedThenRestoredOrDeletedForGood() {
        runBlocking {
            component.noteRepository.insert(Note("Old idea", "body", cleaned = true, archive = false, pin = false, bold = false,
                italic = false, colorRandom = null, projectID = "1", projectName = "Home", timeStamp = 1L, titleFontSize = 20, bodyFontSize = 16))
            component.planRepository.insertPlan(Plan("Run", "custom", true, false, null, false, false, false, "1", "Home", 2L, "[]"))
        }
        val trash = component.viewModel("trash.state.TrashViewModel", SavedStateHandle()) as TrashViewModel
        val events = component.viewModel("eventsystem.EventSystemViewModel", SavedStateHandle()) as EventSystemViewModel
        settle { trash.uiState.value.trashList?.size == 2 }
        val listed = trash.uiState.value.trashList!!
        assertEquals(listOf("note", "plan"), listed.map { it.type })

        events.onEvent(FocsEvent.RestoreTrashAll(listed, listOf(listed[0].id)))
        settle { trash.uiState.value.trashList?.size == 1 }
        assertEquals(listOf("plan"), trash.uiState.value.trashList!!.map { it.type })

        events.onEvent(FocsEvent.DeleteTrashAll(trash.uiState.value.trashList!!, listOf(listed[1].id)))
        settle { trash.uiState.value.isEmpty }
        assertTrue(trash.uiState.value.isEmpty)
        runBlocking {
            assertEquals(listOf("Old idea" to false), component.noteRepository.getAllNotes().first().map { it.notName to it.cleaned })
            assertEquals(emptyList<Plan>(), component.planRepository.getAllPlans().first())
        }
    }
}
