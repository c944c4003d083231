package ai.chat.viewmodel

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.settle
import com.veldelix.focs.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Attaching files to a chat message: picked images are attached up to four, a PDF may not sit beside images and one
 * over 10 MB is refused (each refusal told in a toast where the app has one); a removed attachment leaves the list.
 */
@RunWith(RobolectricTestRunner::class)
class AttachFilesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** A file of the app's cache as a picker hands it on: a content Uri of the app's FileProvider. */
    private fun picked(name: String, bytes: Int): Uri {
        val file = File(context.cacheDir, name).apply { writeBytes(ByteArray(bytes)) }
        return FileProvider.getUriForFile(context, "${context.packageName}.customprovider", file)
    }

    @Test
    fun attachmentsFollowTheCountTypeAndSizeRules() {
        val chats = focsComponent().viewModel("ai.chat.viewmodel.AIChatsViewModel", SavedStateHandle()) as AIChatsViewModel
        val images = (1..5).map { picked("photo$it.png", 100) }
        fun attached() = chats.uiState.value.uriListAddFilesChats

        chats.onEvent(AiChatIntent.GetImportFilesAIChats(listOf(images[0], images[1], picked("notes.pdf", 100))))
        settle { attached().isNotEmpty() }
        assertEquals(images.take(2), attached())

        chats.onEvent(AiChatIntent.GetImportFilesAIChats(images.drop(2)))
        settle { attached().size > 2 }
        assertEquals(images.take(4), attached())
        assertEquals(context.getString(R.string.too_many_files), ShadowToast.getTextOfLatestToast())

        images.forEach { chats.onEvent(AiChatIntent.RemoveUriImportFilesAIChats(it)) }
        chats.onEvent(AiChatIntent.GetImportFilesAIChats(listOf(picked("book.pdf", 11 * 1024 * 1024), images[4])))
        settle { attached().isNotEmpty() }
        assertEquals(listOf(images[4]), attached())
        assertEquals(context.getString(R.string.file_too_large), ShadowToast.getTextOfLatestToast())
    }
}
