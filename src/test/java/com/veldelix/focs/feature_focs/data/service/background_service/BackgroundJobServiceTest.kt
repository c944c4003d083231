package com.veldelix.focs.feature_focs.data.service.background_service

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import eventsystem.EventSystemViewModel
import eventsystem.FocsEvent
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import trash.state.TrashViewModel

/**
 * Background jobs: the selected trash items are written to a "trash_restore" task file, the started
 * BackgroundJobService reads the file back, restores them from its queue and deletes the file.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobServiceTest {
    private val component = focsComponent()

    @Test
    fun aTrashRestoreTaskFileIsRunByTheService() {
        runBlocking {
            component.noteRepository.insert(Note("Old idea", "body", cleaned = true, archive = false, pin = false, bold = false,
                italic = false, colorRandom = null, projectID = "1", projectName = "Home", timeStamp = 1L, titleFontSize = 20, bodyFontSize = 16))
            component.planRepository.insertPlan(Plan("Run", "custom", true, false, null, false, false, false, "1", "Home", 2L, "[]"))
        }
        val trash = component.viewModel("trash.state.TrashViewModel", SavedStateHandle()) as TrashViewModel
        val events = component.viewModel("eventsystem.EventSystemViewModel", SavedStateHandle()) as EventSystemViewModel
        settle { trash.uiState.value.trashList?.size == 2 }
        trash.uiState.value.trashList!!.forEach { events.onEvent(FocsEvent.AddItem(it.id)) }
        settle { events.uiState.value.eventList.size == 2 }
        events.onEvent(FocsEvent.WriteBackgroundTaskFile("trash_restore"))

        val application = ApplicationProvider.getApplicationContext<Context>() as android.app.Application
        settle { shadowOf(application).peekNextStartedService() != null }
        val intent = shadowOf(application).nextStartedService
        assertEquals(BackgroundJobService::class.java.name, intent.component!!.className)
        assertTrue(File(application.filesDir, intent.getStringExtra("fileName") + "-part-0").exists())
        Robolectric.buildService(BackgroundJobService::class.java, intent).create().startCommand(0, 1)

        settle { runBlocking { component.planRepository.getAllPlans().first().none { it.cleaned == true } && component.noteRepository.getAllNotes().first().none { it.cleaned == true } } }
        // The finished task's part files are deleted, so a later task of the same type reads none of them.
        settle { application.fileList().none { it.startsWith("trash_restore-part-") } }
        assertEquals(emptyList<String>(), application.fileList().filter { it.startsWith("trash_restore-part-") })
        runBlocking {
            assertEquals(listOf("Old idea" to false), component.noteRepository.getAllNotes().first().map { it.notName to it.cleaned })
            assertEquals(listOf("Run" to false), component.planRepository.getAllPlans().first().map { it.planName to it.cleaned })
        }
    }
}
