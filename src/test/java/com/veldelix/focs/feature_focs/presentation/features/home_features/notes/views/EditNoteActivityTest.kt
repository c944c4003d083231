package com.veldelix.focs.feature_focs.presentation.features.home_features.notes.views

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.views.FocsExplorer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Writing a note: the editor stores one note with its typed title and body, which reopens intact; a text shared from another app opens the editor with it as the body. */
@RunWith(RobolectricTestRunner::class)
class EditNoteActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun stored() = runBlocking { focsComponent().noteRepository.getAllNotes().first() }.map { it.notName to it.notBody }

    private fun fields() = compose.onAllNodes(hasSetTextAction())

    @Test
    fun aWrittenNoteIsStoredOnceAndReopensWithItsTitleAndBody() {
        // the notes tab's add button opens the editor with no note
        ActivityScenario.launch<EditNoteActivity>(Intent(context, EditNoteActivity::class.java)).use { editor ->
            fields()[0].performTextInput("Groceries")
            fields()[1].performTextInput("Milk and eggs")
            compose.waitForIdle()
            editor.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            settle { stored() == listOf("Groceries" to "Milk and eggs") }
        }
        assertEquals(listOf("Groceries" to "Milk and eggs"), stored())

        val note = runBlocking { focsComponent().noteRepository.getAllNotes().first() }.single()
        ActivityScenario.launch<EditNoteActivity>(Intent(context, EditNoteActivity::class.java).putExtra("direction", "OLD").putExtra("note", note)).use {
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("Milk and eggs")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("Groceries")).assertExists()
        }
        assertEquals(listOf("Groceries" to "Milk and eggs"), stored())
    }

    @Test
    fun aSharedTextOpensAsTheBodyOfANewNote() {
        val shared = Intent(context, FocsExplorer::class.java).setAction(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "Call Bob on Monday")
        ActivityScenario.launch<FocsExplorer>(shared).close()
        val started = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals(EditNoteActivity::class.java.name, started.component!!.className)
        ActivityScenario.launch<EditNoteActivity>(started).use {
            compose.waitUntil(5_000) { compose.onAllNodes(hasText("Call Bob on Monday")).fetchSemanticsNodes().isNotEmpty() }
            settle { stored() == listOf("" to "Call Bob on Monday") }
        }
        assertEquals(listOf("" to "Call Bob on Monday"), stored())
    }
}
