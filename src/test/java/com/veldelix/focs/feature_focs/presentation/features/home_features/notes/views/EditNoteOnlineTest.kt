package com.veldelix.focs.feature_focs.presentation.features.home_features.notes.views

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.goOnline
import app.di3.settle
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.views.FocsExplorer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The note editor with the device online: the editor keeps the note it opens and the text shared into it. */
@RunWith(RobolectricTestRunner::class)
class EditNoteOnlineTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun online() = goOnline(context)

    private fun stored() = runBlocking { focsComponent().noteRepository.getAllNotes().first() }.map { it.notName to it.notBody }

    private fun shows(text: String) = compose.waitUntil(5_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun aReopenedNoteShowsItsTextAndAnEditUpdatesItsRow() {
        val note = runBlocking {
            focsComponent().noteRepository.insert(Note("Garden plan", "Plant tomatoes in May", cleaned = false, archive = false, pin = false,
                bold = false, italic = false, colorRandom = RandomColor(40, 120, 200), projectID = "", projectName = "", timeStamp = 1L,
                titleFontSize = 20, bodyFontSize = 16))
            focsComponent().noteRepository.getAllNotes().first().single()
        }
        ActivityScenario.launch<EditNoteActivity>(Intent(context, EditNoteActivity::class.java).putExtra("direction", "OLD").putExtra("note", note)).use { editor ->
            shows("Plant tomatoes in May")
            compose.onNodeWithText("Garden plan").assertExists()
            // the note opens to read; a tap into its body edits it
            compose.onNodeWithText("Plant tomatoes in May").performClick()
            compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("Plant tomatoes in June")
            compose.waitForIdle()
            editor.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            settle { stored() == listOf("Garden plan" to "Plant tomatoes in June") }
        }
        assertEquals(listOf("Garden plan" to "Plant tomatoes in June"), stored())
    }

    @Test
    fun aSharedTextLandsInTheBodyAndBackStoresOneNote() {
        ActivityScenario.launch<FocsExplorer>(Intent(context, FocsExplorer::class.java).setAction(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "Buy compost on Friday")).close()
        ActivityScenario.launch<EditNoteActivity>(shadowOf(context as android.app.Application).nextStartedActivity).use { editor ->
            shows("Buy compost on Friday")
            editor.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            settle { stored().isNotEmpty() }
        }
        assertEquals(listOf("" to "Buy compost on Friday"), stored())
    }
}
