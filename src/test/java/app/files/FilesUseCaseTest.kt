package app.files

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.common.Resource
import app.files.upload.FileUploadUseCase
import app.files.usecase.FileCleanupUseCase
import app.files2.DeleteFilesUseCase
import com.veldelix.focs.feature_focs.data.local.files.FilesDataBase
import com.veldelix.focs.feature_focs.domain.model.files.Files
import domain.usecase.files.GetFilesProjectWithIdFlowUseCase
import files.repository.FileRepositoryImpl
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilesUseCaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = Room.inMemoryDatabaseBuilder(context, FilesDataBase::class.java).build()
    private val repository = FileRepositoryImpl(db.getFilesDao())

    private fun file(name: String, projectID: String, uri: String = "/none/$name", thumbnail: String? = null) =
        Files(filesName = name, filesURI = uri, fileType = "image", fileSize = 10L, fileFormat = "jpg", cleaned = false,
            colorRandom = null, projectID = projectID, projectName = "Home", timeStamp = 1L, thumbnailURI = thumbnail)

    private suspend fun listed(projectID: String) =
        GetFilesProjectWithIdFlowUseCase(repository)(projectID).first { it !is Resource.Loading }

    @Test
    fun aFileImportedIntoAProjectIsListedThereUntilItGoesToTheTrash() = runBlocking {
        assertTrue(FileUploadUseCase(repository).upload(file("photo.jpg", "p1")) is Resource.Success)
        FileUploadUseCase(repository).upload(file("other.jpg", "p2"))

        val saved = listed("p1").data!!
        assertEquals(listOf("photo.jpg"), saved.map { it.filesName })
        FileCleanupUseCase(repository).cleanFiles(saved[0].apply { cleaned = true })
        assertEquals("Notes list is empty", listed("p1").message)
        db.close()
    }

    @Test
    fun deletingAFileRemovesItsEncryptedCopyAndThumbnailAndItsRow() = runBlocking {
        val copy = File(context.filesDir, "a.fcrpt").apply { writeText("x") }
        val thumbnail = File(context.filesDir, "a.thumb").apply { writeText("x") }
        FileUploadUseCase(repository).upload(file("a.jpg", "p1", copy.path, thumbnail.path))

        assertTrue(DeleteFilesUseCase(repository).deleteFiles(listed("p1").data!![0]) is Resource.Success)
        assertFalse(copy.exists() || thumbnail.exists())
        assertTrue(listed("p1") is Resource.Error)
        db.close()
    }
}
