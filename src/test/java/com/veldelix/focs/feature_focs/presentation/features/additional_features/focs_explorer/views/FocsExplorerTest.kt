package com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.views

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import com.veldelix.focs.feature_focs.presentation.features.home_features.notes.views.EditNoteActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Text shared from another app becomes a note: the explorer hands plain text to the note editor, which shows it and saves it. */
@RunWith(RobolectricTestRunner::class)
class FocsExplorerTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    private fun bodies() = runBlocking { component.noteRepository.getAllNotes().first() }.map { it.notBody }

    @Test
    fun sharedPlainTextOpensTheNoteEditorAndIsSavedAsANote() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val text = "Call the plumber about the kitchen sink"
        val explorer = Robolectric.buildActivity(FocsExplorer::class.java,
            Intent(context, FocsExplorer::class.java).setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)).create().get()
        val started = shadowOf(explorer).nextStartedActivity
        assertEquals(listOf(EditNoteActivity::class.java.name, text), listOf(started.component!!.className, started.getStringExtra("intentText")))
        assertTrue(explorer.isFinishing)

        ActivityScenario.launch<EditNoteActivity>(started).use { editor ->
            compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(text).assertIsDisplayed()
            editor.moveToState(Lifecycle.State.CREATED)
            settle { text in bodies() }
            assertTrue(text in bodies())
        }
    }
}
