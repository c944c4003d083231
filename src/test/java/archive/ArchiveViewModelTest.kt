package archive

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

/** The archive job: archived items are listed; one is unarchived, another deleted (it goes to the trash). */
@RunWith(RobolectricTestRunner::class)
class ArchiveViewModelTest {
    private val component = focsComponent()

    private fun note(name: String, archive: Boolean) = Note(name, "body", cleaned = false, archive = archive, pin = false, bold = false,
        italic = false, colorRandom = null, projectID = "1", projectName = "Home", timeStamp = 1L, titleFontSize = 20, bodyFontSize = 16)

    @Test
    fun archivedItemsAreListedThenUnarchivedOrDeleted() {
        runBlocking {
            listOf(note("Recipes", true), note("Shopping", false)).forEach { component.noteRepository.insert(it) }
            component.planRepository.insertPlan(Plan("Trip", "custom", false, true, null, false, false, false, "1", "Home", 2L, "[]"))
        }
        val archive = component.viewModel("archive.ArchiveViewModel", SavedStateHandle()) as ArchiveViewModel
        val events = component.viewModel("eventsystem.EventSystemViewModel", SavedStateHandle()) as EventSystemViewModel
        settle { archive.state.value.archiveListLive.size == 2 }
        val listed = archive.state.value.archiveListLive
        assertEquals(listOf("note", "plan"), listed.map { it.title })

        events.onEvent(FocsEvent.UnArchiveAll(listed, listOf(listed[0].id)))
        settle { archive.state.value.archiveListLive.size == 1 }
        assertEquals(listOf("plan"), archive.state.value.archiveListLive.map { it.title })

        events.onEvent(FocsEvent.DeleteArchiveAll(archive.state.value.archiveListLive, listOf(listed[1].id)))
        settle { archive.state.value.isEmpty }
        assertTrue(archive.state.value.isEmpty)
        runBlocking {
            assertEquals(setOf("Recipes" to false, "Shopping" to false),
                component.noteRepository.getAllNotes().first().map { it.notName to it.archive }.toSet())
            assertEquals(listOf(Triple("Trip", false, true)),
                component.planRepository.getAllPlans().first().map { Triple(it.planName, it.archive, it.cleaned) })
        }
    }
}
