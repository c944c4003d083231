package plans

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.common.Resource
import app.plans.data.PlanRepositoryDelegate
import com.veldelix.focs.feature_focs.data.local.plans.PlanDataBase
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlansUseCaseTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), PlanDataBase::class.java).build()
    private val repository = PlanRepositoryDelegate(db.planDao(), db)

    private fun plan(name: String, cleaned: Boolean = false, archive: Boolean = false, encrypted: Boolean = false) =
        Plan(name, "custom", cleaned, archive, null, false, false, encrypted, "p1", "Home", 1L, "[]")

    private suspend fun listed(encrypted: Boolean) =
        GetAllPlansFlowUseCase(repository)(encrypted).first { it !is Resource.Loading }

    @Test
    fun onlyPlansNeitherArchivedNorTrashedAreListedByTheirLock() = runBlocking {
        assertEquals("Plan List is Empty", listed(false).message)

        listOf(plan("Run"), plan("Old", archive = true), plan("Binned", cleaned = true), plan("Secret", encrypted = true))
            .forEach { repository.insertPlan(it) }
        assertEquals(listOf("Run"), listed(false).data!!.map { it.planName })
        assertEquals(listOf("Secret"), listed(true).data!!.map { it.planName })
        db.close()
    }
}
