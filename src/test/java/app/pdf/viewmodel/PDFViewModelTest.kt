package app.pdf.viewmodel

import android.content.Context
import android.util.Base64
import androidx.activity.ComponentActivity
import androidx.core.content.FileProvider
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.chat.events.AiChatEvent
import app.chat.events.FilesViewModel
import app.di3.PdfProcessorUnderTest
import app.di3.focsComponent
import app.di3.settle
import app.secure2.LocalPerformSecureRepository
import app.videopreview.OpenOrShareFile
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure
import com.veldelix.focs.feature_focs.presentation.features.additional_features.focs_explorer.views.FocsExplorer
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import perform.secure.PerformSecureUseCase

/** Reading a PDF: a project's encrypted PDF opened from its files is decrypted by the explorer's PDF viewer, which shows its name and pages. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PdfProcessorUnderTest::class])
class PDFViewModelTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val component = focsComponent()
    private val pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R 4 0 R]/Count 2>>endobj\n" +
        "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]>>endobj\n4 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]>>endobj\n" +
        "trailer<</Root 1 0 R>>\n%%EOF\n"

    @Test
    fun anEncryptedProjectPdfIsDecryptedForTheViewer() {
        runBlocking { PerformSecureUseCase(LocalPerformSecureRepository(component.performSecureDatabase.secureRepository()))(
            PerformSecure(Base64.encodeToString(ByteArray(16) { it.toByte() }, Base64.NO_WRAP))) }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val picked = File(context.filesDir, "report.pdf").apply { writeText(pdf) }
        val files = component.viewModel("app.chat.events.FilesViewModel", SavedStateHandle()) as FilesViewModel
        settle { files.uiState.value.secretKey != null }
        files.onEvent(AiChatEvent.GetImportFilesProject(context, listOf(FileProvider.getUriForFile(context, context.packageName + ".customprovider", picked)), "p1", RandomColor(40, 120, 200)))
        settle { runBlocking { component.fileRepository.observeAllFiles().first().isNotEmpty() } }
        val stored = runBlocking { component.fileRepository.observeAllFiles().first() }.single()
        assertFalse(File(stored.filesURI).readText().contains("%PDF"))

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        OpenOrShareFile(stored, activity, false).invoke()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(FocsExplorer::class.java.name, opened.component!!.className)
        ActivityScenario.launch<FocsExplorer>(opened).use {
            settle { compose.onAllNodesWithText("1 / 2").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("report.pdf").assertExists()
            compose.onNodeWithText("1 / 2").assertExists()
            assertEquals(pdf, File(context.cacheDir, File(stored.filesURI).name.removeSuffix(".fcrpt")).readText())
        }
    }
}
