package app.noteeditor.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.di3.focsComponent
import app.notes.viewmodel.NoteEditorViewModel
import app.notes.viewmodel.NoteIntent
import com.veldelix.focs.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The note editor's AI window opens without the insufficient-FCoin offer, which shows only on its own signal and closes from its chips. */
@RunWith(RobolectricTestRunner::class)
class NoteEditorScreenTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theFCoinOfferShowsOnlyOnItsSignalAndItsChipClosesIt() {
        val notes = focsComponent().viewModel("app.notes.viewmodel.NoteEditorViewModel", SavedStateHandle()) as NoteEditorViewModel
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { NoteEditorScreen(notes) }
        val offer = activity.getString(R.string.settings_content_title)

        notes.onEvent(NoteIntent.ShowAICreateNoteWindow(true))
        compose.waitForIdle()
        compose.onNodeWithText(offer).assertDoesNotExist()

        notes.onEvent(NoteIntent.InsufficientFCoinDialogSignal(true))
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(offer)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(activity.getString(R.string.settings_section_primary)).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(offer).assertDoesNotExist()
    }
}
