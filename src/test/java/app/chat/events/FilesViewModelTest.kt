package app.chat.events

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.secure2.LocalPerformSecureRepository
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import perform.secure.PerformSecureUseCase

/** Importing files into a project: a picked file is copied encrypted into the app's storage and listed under the project. */
@RunWith(RobolectricTestRunner::class)
class FilesViewModelTest {
    private val component = focsComponent()

    @Test
    fun aPickedFileIsStoredEncryptedUnderTheProject() {
        runBlocking { PerformSecureUseCase(LocalPerformSecureRepository(component.performSecureDatabase.secureRepository()))(
            PerformSecure(Base64.encodeToString(ByteArray(16) { it.toByte() }, Base64.NO_WRAP))) }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val picked = File(context.cacheDir, "notes.txt").apply { writeText("plain text of the picked file ".repeat(40)) }

        val files = component.viewModel("app.chat.events.FilesViewModel", SavedStateHandle()) as FilesViewModel
        settle { files.uiState.value.secretKey != null }
        files.onEvent(AiChatEvent.GetImportFilesProject(context, listOf(Uri.fromFile(picked)), "p1", RandomColor(40, 120, 200)))
        settle { runBlocking { component.fileRepository.observeAllFiles().first().isNotEmpty() } }

        val stored = runBlocking { component.fileRepository.observeAllFiles().first() }.single()
        assertEquals("p1", stored.projectID)
        val copy = File(stored.filesURI)
        assertTrue(copy.exists() && copy.length() > 0)
        assertFalse(copy.readBytes().contentEquals(picked.readBytes()))
    }

    @Test
    fun resumingWithNoSavedFileIndexOpensNoFile() {
        val files = component.viewModel("app.chat.events.FilesViewModel", SavedStateHandle()) as FilesViewModel
        files.onEvent(AiChatEvent.OnResume("projects"))
        assertNull(files.uiState.value.openFileSingle)
    }
}
