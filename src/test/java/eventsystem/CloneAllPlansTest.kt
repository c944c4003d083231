package eventsystem

import androidx.lifecycle.SavedStateHandle
import app.di3.focsComponent
import app.di3.settle
import com.veldelix.focs.feature_focs.domain.model.plans.Plan
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Cloning plans: the selected plan is stored again as a new plan with its steps; the others are not copied. */
@RunWith(RobolectricTestRunner::class)
class CloneAllPlansTest {
    private val component = focsComponent()

    private fun stored() = runBlocking { component.planRepository.getAllPlans().first() }

    @Test
    fun clonesOnlyTheSelectedPlans() {
        runBlocking {
            component.planRepository.insertPlan(Plan("Watering", "custom", false, false, null, false, false, false, "1", "Garden", 1L, "[{\"stepBigName\":\"Roses\"}]"))
            component.planRepository.insertPlan(Plan("Pruning", "custom", false, false, null, false, false, false, "1", "Garden", 1L, "[]"))
        }
        val plans = stored()
        val events = component.viewModel("eventsystem.EventSystemViewModel", SavedStateHandle()) as EventSystemViewModel
        val watering = plans.single { it.planName == "Watering" }.id.toString()
        events.onEvent(FocsEvent.AddItem(watering))
        settle { events.uiState.value.eventList == listOf(watering) }

        events.onEvent(FocsEvent.ClonePlanAll(plans, events.uiState.value.eventList))
        settle { stored().size == 3 && events.uiState.value.eventList.isEmpty() }

        val copy = stored().single { it.planName == "Watering" && it.id.toString() != watering }
        assertEquals(listOf("Pruning", "Watering", "Watering"), stored().map { it.planName }.sorted())
        assertEquals("[{\"stepBigName\":\"Roses\"}]", copy.stepsbigs)
    }
}
