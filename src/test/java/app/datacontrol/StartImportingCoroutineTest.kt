package app.datacontrol

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Base64
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.callbacks2.FileActionLambda
import app.di3.focsComponent
import app.di3.settle
import app.secure2.LocalPerformSecureRepository
import com.google.gson.Gson
import com.veldelix.focs.feature_focs.domain.model.extra.RandomColor
import com.veldelix.focs.feature_focs.domain.model.file.FCFile
import com.veldelix.focs.feature_focs.domain.model.file.FCS
import com.veldelix.focs.feature_focs.domain.model.notes.Note
import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure
import com.veldelix.focs.feature_focs.domain.model.project.Project
import com.veldelix.focs.feature_focs.domain.model.todo.Todo
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import perform.secure.PerformSecureUseCase

/** Restoring a .fc backup: the picked file is read, and confirming stores each backed-up project anew with its to-dos and notes under its new id. */
@RunWith(RobolectricTestRunner::class)
class StartImportingCoroutineTest {
    private val component = focsComponent()

    private fun restored() = runBlocking {
        component.projectRepository.getAllProjects().first().map { project ->
            Triple(project.projectName, component.todoRepository.fetchTodosForProject(project.id.toString()).map { it.todoName },
                component.noteRepository.getNotesByProjectId(project.id.toString()).first().map { it.notName })
        }
    }

    @Test
    fun theBackedUpProjectComesBackWithItsTodosAndNotes() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val key = ByteArray(16) { it.toByte() }
        runBlocking { PerformSecureUseCase(LocalPerformSecureRepository(component.performSecureDatabase.secureRepository()))(
            PerformSecure(Base64.encodeToString(key, Base64.NO_WRAP))) }
        val garden = Project("Garden", trash = false, archive = false, done = false, pin = false, unTick = 0, instantTaskNumber = 0, tick = 0,
            colorRandom = RandomColor(0, 200, 0), category = "Work", todoListTableName = null, timeStamp = 1L).apply { id = 7 }
        val todo = Todo(todoName = "Dig", todoDescription = null, done = false, show = true, trash = false, projectID = "7",
            reminderStatus = false, timeValue = "", dateValue = "", alarmId = 0, timeStamp = 1L)
        val note = Note("Seeds", "body", cleaned = false, archive = false, pin = false, bold = false, italic = false, colorRandom = null,
            projectID = "7", projectName = "Garden", timeStamp = 1L, titleFontSize = 20, bodyFontSize = 16)
        // a backup as the export writes it: the FCFile's JSON wrapped in an FCS, encrypted with the stored key and a zero IV
        val json = Gson().toJson(FCS(Gson().toJson(FCFile("all.fc", "1.0", listOf(garden), listOf(todo), listOf(note), emptyList(), emptyList()))))
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding").apply { init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(ByteArray(16))) }
        val backup = File(context.cacheDir, "all.fc").apply { writeBytes(cipher.doFinal(json.toByteArray())) }
        // the document picker's provider hands out the file with its display name
        val uri = Uri.parse("content://picker/all.fc")
        shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { backup.inputStream() }
        shadowOf(context.contentResolver).setCursor(uri, object : BaseCursor() {
            override fun getColumnIndex(columnName: String) = if (columnName == OpenableColumns.DISPLAY_NAME) 0 else -1
            override fun moveToFirst() = true
            override fun getString(columnIndex: Int) = backup.name
            override fun close() {}
        })
        val dataControl = component.viewModel("app.datacontrol.FileImportViewModel", SavedStateHandle()) as FileImportViewModel

        dataControl.onEvent(FileImportEvent.GetImportFileInfo(context, uri))
        settle { dataControl.uiState.value.fcFileSingle != null }
        FileActionLambda(uri, dataControl.uiState, mutableStateOf(TextFieldValue("")), context, dataControl)()
        settle { restored().any { it.second.isNotEmpty() && it.third.isNotEmpty() } }

        assertEquals(listOf(Triple("Garden", listOf("Dig"), listOf("Seeds"))), restored())
    }
}
