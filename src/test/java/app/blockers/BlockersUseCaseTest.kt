package app.blockers

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.blocker.data.BlockerRepositoryImpl
import app.common.Resource
import app.data.files.FileRecord
import com.veldelix.focs.feature_focs.data.local.notification_blockers.NBlockersDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BlockersUseCaseTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), NBlockersDatabase::class.java).build()
    private val repository = BlockerRepositoryImpl(db.itemDataSource(), db)

    @Test
    fun aSavedNotificationBlockerIsLoadedBackAndNoneIsAnError() = runBlocking {
        val empty = BlockersUseCase(repository).loadBlockers()
        assertTrue(empty is Resource.Error)
        assertEquals("NBlockers list is empty", empty.message)

        repository.insertItem(FileRecord("Chat apps", false, "[\"com.example.chat\"]", 5L, "daily"))
        val loaded = BlockersUseCase(repository).loadBlockers()
        assertEquals(listOf("Chat apps"), loaded.data!!.map { it.fileName })
        assertEquals("[\"com.example.chat\"]", loaded.data!![0].filePath)
        db.close()
    }
}
