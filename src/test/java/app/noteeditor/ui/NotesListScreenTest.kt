package app.noteeditor.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import app.di3.focsComponent
import app.home.state.HomeState
import app.home.state.HomeViewModel
import app.notes.viewmodel.NoteEditorViewModel
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Browsing notes: the notes tab shows the live notes only, and a search typed in its header keeps those whose text matches. */
@RunWith(RobolectricTestRunner::class)
class NotesListScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    private fun note(name: String, body: String, cleaned: Boolean = false) = Note(name, body, cleaned = cleaned, archive = false,
        pin = false, bold = false, italic = false, colorRandom = null, projectID = "1", projectName = "Home", timeStamp = 1L,
        titleFontSize = 20, bodyFontSize = 16)

    private fun showNotesList() {
        val notes = component.viewModel("app.notes.viewmodel.NoteEditorViewModel", SavedStateHandle()) as NoteEditorViewModel
        val events = component.viewModel("eventsystem.EventSystemViewModel", SavedStateHandle()) as EventSystemViewModel
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            NotesListScreen(notes, events, mutableStateOf(HomeState()), HomeViewModel())
        }
    }

    @Test
    fun liveNotesAreShownAndASearchKeepsTheMatchingOnes() {
        runBlocking {
            listOf(note("Groceries", "milk"), note("Trip", "tickets"), note("Binned", "old", cleaned = true))
                .forEach { component.noteRepository.insert(it) }
        }
        showNotesList()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Groceries").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Trip").assertIsDisplayed()
        compose.onNodeWithText("Binned").assertDoesNotExist()

        compose.onNodeWithContentDescription("Search").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("MILK")
        compose.waitForIdle()
        compose.onNodeWithText("Groceries").assertIsDisplayed()
        compose.onNodeWithText("Trip").assertDoesNotExist()
    }

    @Test
    fun aShortBodyIsPreviewedWhole() {
        runBlocking { component.noteRepository.insert(note("Trip", "tickets")) }
        showNotesList()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Trip").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("tickets").assertIsDisplayed()
    }
}
