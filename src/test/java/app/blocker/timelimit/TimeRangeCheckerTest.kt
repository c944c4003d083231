package app.blocker.timelimit

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.blocker.viewmodel2.GBlockerViewModel
import app.di3.focsComponent
import app.di3.settle
import com.veldelix.focs.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * A blocker's time window: a window of two minutes or more, also one across midnight, becomes the blocker's
 * time rule; a shorter one is refused with a message and leaves the rule as it was.
 */
@RunWith(RobolectricTestRunner::class)
class TimeRangeCheckerTest {
    @Test
    fun aTimeWindowBecomesTheRuleAndATooShortOneIsRefused() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val blocker = focsComponent().viewModel("app.blocker.viewmodel2.GBlockerViewModel", SavedStateHandle()) as GBlockerViewModel
        val check = TimeRangeChecker(blocker, context)

        check("22:00", "06:00", "Night", 1)
        settle { blocker.uiState.value.timeLimitModel != null }
        val state = blocker.uiState.value
        assertEquals(listOf("timeRules", "Night (22:00 - 06:00)", "22:00", "06:00", 1),
            listOf(state.rulesType, state.rulesInfoTitle, state.timeLimitModel!!.startTime, state.timeLimitModel!!.endTime, state.timeLimitModel!!.timeIndex))

        check("09:00", "09:01", "Short", 2)
        assertEquals(context.getString(R.string.least_2_minutes_has_to_be_allocated), ShadowToast.getTextOfLatestToast())
        assertEquals("Night (22:00 - 06:00)", blocker.uiState.value.rulesInfoTitle)

        check("10:01", "10:00", "Day", 3)
        settle { blocker.uiState.value.rulesInfoTitle == "Day (10:01 - 10:00)" }
        assertEquals("Day (10:01 - 10:00)", blocker.uiState.value.rulesInfoTitle)
    }
}
