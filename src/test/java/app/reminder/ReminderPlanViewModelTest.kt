package app.reminder

import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.plans.data.PlanRepositoryDelegate
import app.usecase.plan.UpdatePlanUseCase
import com.veldelix.focs.feature_focs.data.local.plans.PlanDataBase
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import com.veldelix.focs.feature_focs.domain.use_case.plans.get_plan_flow_with_id.GetPlanFlowWithIDUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderPlanViewModelTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Context>(), PlanDataBase::class.java).build()
    private val repository = PlanRepositoryDelegate(db.planDao(), db)

    private fun plan(done: Boolean) = Plan("Morning", "custom", false, false, null, false, false, false, "p1", "Home", 1L,
        "[{\"stepBigName\":\"Warm up\",\"done\":$done}]").apply { id = 1 }

    @Test
    fun markingTheRemindedStepDoneSavesThePlanAndCompletesTheReminder() {
        runBlocking { repository.insertPlan(plan(false)) }
        val viewModel = ReminderPlanViewModel(UpdatePlanUseCase(repository), GetPlanFlowWithIDUseCase(repository),
            SavedStateHandle(mapOf("id" to 7, "plan" to plan(false))))
        with(viewModel.state.value) { assertEquals(listOf("Warm up" to false, 7), listOf(stepBigListLive!!.single().let { it.stepBigName to it.done }, alarmID)) }

        viewModel.updatePlan(plan(true))
        repeat(500) { if (!viewModel.state.value.isCompleted || viewModel.state.value.planSingle?.stepsbigs?.contains("true") != true) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertTrue(viewModel.state.value.isCompleted)
        assertEquals(plan(true).stepsbigs, viewModel.state.value.planSingle!!.stepsbigs)
        db.close()
    }
}
