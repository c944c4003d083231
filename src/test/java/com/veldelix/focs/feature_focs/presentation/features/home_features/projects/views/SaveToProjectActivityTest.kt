package com.veldelix.focs.feature_focs.presentation.features.home_features.projects.views

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.util.Base64
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.chat.events.FilesViewModel
import app.di3.focsComponent
import app.di3.settle
import app.secure2.LocalPerformSecureRepository
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.files.Files
import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import perform.secure.PerformSecureUseCase

/** Saving content shared from another app into a project: the shared file is copied encrypted, handed to the home screen, and stored under the project chosen there. */
@RunWith(RobolectricTestRunner::class)
class SaveToProjectActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()

    @Test
    fun aSharedFileIsCopiedHandedHomeAndStoredUnderTheChosenProject() {
        runBlocking { PerformSecureUseCase(LocalPerformSecureRepository(component.performSecureDatabase.secureRepository()))(
            PerformSecure(Base64.encodeToString(ByteArray(16) { it.toByte() }, Base64.NO_WRAP))) }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val shared = File(context.cacheDir, "shared.txt").apply { writeText("text shared from another app ".repeat(40)) }
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared))

        val application = ApplicationProvider.getApplicationContext<Application>()

        val home = ActivityScenario.launch<SaveToProjectActivity>(send.setClass(context, SaveToProjectActivity::class.java)).use {
            // The import writes its state outside composition. Compose starts its global snapshot observer (GlobalSnapshotManager)
            // once a JVM, and after an earlier Compose test it no longer announces such writes: the test announces them, or the
            // share screen never recomposes (the key, then the finished import) and never opens home.
            compose.waitUntil(5_000) {
                Snapshot.sendApplyNotifications()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                shadowOf(application).peekNextStartedActivity() != null
            }
            shadowOf(application).nextStartedActivity
        }
        assertEquals(HomeActivity::class.java.name, home.component?.className)
        val handed = home.getParcelableArrayListExtra("uriListSaveProjects", Files::class.java)!!.single()
        val copy = File(handed.filesURI)
        assertTrue(copy.exists() && copy.length() > 0)
        assertFalse(copy.readBytes().contentEquals(shared.readBytes()))

        // the project page opened with the chosen project and the handed files stores them under it
        val project = Project("Inbox", trash = false, archive = false, done = false, pin = false, unTick = 0, instantTaskNumber = 0, tick = 0,
            colorRandom = RandomColor(0, 120, 200), category = "Work", todoListTableName = null, timeStamp = 1L).apply { id = 5 }
        component.viewModel("app.chat.events.FilesViewModel",
            SavedStateHandle(mapOf("project" to project, "uriListSaveProjects" to arrayListOf(handed)))) as FilesViewModel
        settle { runBlocking { component.fileRepository.observeAllFiles().first().isNotEmpty() } }
        val stored = runBlocking { component.fileRepository.observeAllFiles().first() }.single()
        assertEquals("5" to handed.filesURI, stored.projectID to stored.filesURI)
    }
}
