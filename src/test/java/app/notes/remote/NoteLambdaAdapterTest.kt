package app.notes.remote

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.blocker.viewmodel2.GBlockerViewModel
import app.di3.focsComponent
import app.di3.settle
import com.veldelix.focs.R
import java.time.DayOfWeek
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A blocker's weekly loop rule (I2): the days picked on the rules screen's loop tab become its title, rule type and day list. */
@RunWith(RobolectricTestRunner::class)
class NoteLambdaAdapterTest {
    @Test
    fun pickedDaysBecomeTheLoopRule() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val blocker = focsComponent().viewModel("app.blocker.viewmodel2.GBlockerViewModel", SavedStateHandle()) as GBlockerViewModel
        val onDays = NoteLambdaAdapter(2, context, blocker)

        onDays(listOf(DayOfWeek.MONDAY, DayOfWeek.FRIDAY))
        settle { with(blocker.uiState.value) { blackBDayList.isNotEmpty() && rulesType.isNotEmpty() && rulesInfoTitle.isNotEmpty() } }
        val state = blocker.uiState.value
        assertEquals(listOf("loopRules", context.getString(R.string.circled_days, "MONDAY, FRIDAY")), listOf(state.rulesType, state.rulesInfoTitle))
        assertEquals(listOf(Calendar.MONDAY, Calendar.FRIDAY), state.blackBDayList.map { it.dayCalendarIndex })
    }
}
