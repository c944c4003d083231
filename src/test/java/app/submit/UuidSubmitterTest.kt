package app.submit

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.common.Resource
import app.uuid.UuidListRepository
import com.veldelix.focs.feature_focs.data.local.files.FCSUuidDataBase
import com.veldelix.focs.feature_focs.domain.model.file.FCSUuid
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UuidSubmitterTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), FCSUuidDataBase::class.java).build()
    private val repository = UuidListRepository(db.uuidDao(), db)

    @Test
    fun theUuidOfAnFcsFileIsRecordedWithItsOwner() = runBlocking {
        assertTrue(UuidSubmitter(repository).submit(FCSUuid("9f1c-fcs", "user-1")) is Resource.Success)
        assertEquals(listOf(FCSUuid("9f1c-fcs", "user-1")), repository.observeFileIds().first())
        db.close()
    }
}
