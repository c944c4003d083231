package app.todo.viewmodel

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import app.secure2.LocalPerformSecureRepository
import com.veldelix.focs.feature_focs.domain.model.perform_secure.PerformSecure
import com.veldelix.focs.feature_focs.domain.model.project.Project
import java.io.File
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import perform.secure.PerformSecureUseCase

/** Adding an image or video to-do: the picked media is kept as an AES/CTR-encrypted .fcrpt copy in app storage, and the to-do row holds its path. */
@RunWith(RobolectricTestRunner::class)
class ImageTodoBuilderTest {
    private val component = focsComponent()
    private val key = ByteArray(16) { (it * 7).toByte() }

    /** The stored layout: a 16-byte IV, then the AES/CTR ciphertext under the PerformSecure key. */
    private fun decrypt(file: File): ByteArray {
        val bytes = file.readBytes()
        val cipher = Cipher.getInstance("AES/CTR/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(bytes, 0, 16))
        return cipher.doFinal(bytes, 16, bytes.size - 16)
    }

    @Test
    fun aPickedImageAndVideoAreStoredEncryptedWithTheirTodos() {
        runBlocking { PerformSecureUseCase(LocalPerformSecureRepository(component.performSecureDatabase.secureRepository()))(
            PerformSecure(Base64.encodeToString(key, Base64.NO_WRAP))) }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val project = Project(projectName = "Trip", trash = false, archive = false, done = false, pin = false, unTick = 0,
            instantTaskNumber = 0, tick = 0, colorRandom = null, category = null, todoListTableName = null, timeStamp = 1L)
        project.id = runBlocking { component.projectRepository.insertProject(project); component.projectRepository.getAllProjects().first().single().id }
        val todos = component.viewModel("app.todo.viewmodel.TodoListViewModel", SavedStateHandle(mapOf("project" to project))) as TodoListViewModel
        settle { todos.uiState.value.secretKey != null }
        fun stored() = runBlocking { component.todoRepository.fetchTodosForProject("${project.id}") }.associateBy { it.todoName }

        val image = File(context.cacheDir, "beach.jpg").apply { writeBytes(ByteArray(5000) { (it % 251).toByte() }) }
        todos.onEvent(TodoViewAction.AddTodoImageUriChange(Uri.fromFile(image), Uri.fromFile(image).toString()))
        todos.onEvent(TodoViewAction.Insert("Beach photo", "", "${project.id}", false, "", "", 0, "onlyTodo", null))
        settle { "Beach photo" in stored() }
        val imageCopy = File(stored().getValue("Beach photo").imageTodo!!.imageFilesURI!!)
        assertTrue(imageCopy.path, imageCopy.name.endsWith(".fcrpt") && imageCopy.path.startsWith(context.filesDir.path))
        assertFalse(imageCopy.readBytes().copyOfRange(16, 5016).contentEquals(image.readBytes()))
        assertArrayEquals(image.readBytes(), decrypt(imageCopy))

        val clip = File(context.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(7000) { (it % 13).toByte() }) }
        todos.onEvent(TodoViewAction.AddTodoVideoUriChange(Uri.fromFile(clip), Uri.fromFile(clip).toString()))
        todos.onEvent(TodoViewAction.Insert("Surf clip", "", "${project.id}", false, "", "", 0, "onlyTodo", null))
        settle { "Surf clip" in stored() }
        val videoTodo = stored().getValue("Surf clip")
        assertEquals("videoTodo", videoTodo.todoType)
        val videoCopy = File(videoTodo.videoTodo!!.videoFilesURI!!)
        assertTrue(videoCopy.path, videoCopy.name.endsWith(".fcrpt"))
        assertArrayEquals(clip.readBytes(), decrypt(videoCopy))
    }
}
