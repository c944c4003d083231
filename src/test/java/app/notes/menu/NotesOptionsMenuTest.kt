package app.notes.menu

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.home.state.HomeState
import app.home.state.HomeViewModel
import app.noteeditor.ui.NotesListScreen
import app.notes.viewmodel.NoteEditorViewModel
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import eventsystem.EventSystemViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Pinning, archiving and deleting a note: each option of a note card's menu is saved on that note only, and the event dialog closes once its job is done. */
@RunWith(RobolectricTestRunner::class)
class NotesOptionsMenuTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun note(name: String) = Note(name, "text of $name", cleaned = false, archive = false, pin = false, bold = false,
        italic = false, colorRandom = null, projectID = "1", projectName = "Home", timeStamp = 1L, titleFontSize = 20, bodyFontSize = 16)

    /** Each stored note's name with its pin, archive and trash flags. */
    private fun stored() = runBlocking { component.noteRepository.getAllNotes().first() }
        .associate { it.notName to listOf(it.pin, it.archive, it.cleaned) }

    /** Taps the options button on the card of the note [name], then the menu item [option]. */
    private fun choose(name: String, option: Int) {
        compose.waitUntil(5_000) { compose.onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasClickAction() and hasAnyAncestor(hasText(name))).performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText(context.getString(option)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(context.getString(option)).performClick()
    }

    private fun dialogShown() = compose.onAllNodesWithText("OK").fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theMenuPinsArchivesOrDeletesTheChosenNote() {
        runBlocking { listOf(note("Groceries"), note("Trip"), note("Recipes")).forEach { component.noteRepository.insert(it) } }
        val notes = component.viewModel("app.notes.viewmodel.NoteEditorViewModel", SavedStateHandle()) as NoteEditorViewModel
        val events = component.viewModel("eventsystem.EventSystemViewModel", SavedStateHandle()) as EventSystemViewModel
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            NotesListScreen(notes, events, mutableStateOf(HomeState()), HomeViewModel())
        }

        // The event system's jobs write their progress on the main looper, which settle runs.
        choose("Groceries", R.string.pin)
        settle { stored().getValue("Groceries")[0] }
        choose("Recipes", R.string.delete)
        compose.waitUntil(5_000) { compose.onAllNodesWithText("OK").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("OK").performClick()
        settle { stored().getValue("Recipes")[2] }
        // A finished job closes the event dialog, which would otherwise stay open with its OK disabled.
        settle { !dialogShown() }
        assertEquals(false, dialogShown())
        choose("Trip", R.string.archive)
        settle { stored().getValue("Trip")[1] }
        settle { !dialogShown() }
        assertEquals(false, dialogShown())

        assertEquals(mapOf("Groceries" to listOf(true, false, false), "Trip" to listOf(false, true, false),
            "Recipes" to listOf(false, false, true)), stored())
    }
}
