package app.ui3

import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import app.billing.FCoinMarketViewModel
import app.di3.settle
import com.veldelix.focs.feature_focs.domain.model.user.User
import com.veldelix.focs.feature_focs.presentation.billing.fcoin_market.views.FCoinMarketActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The F-coin market's loading panel (ComposeLambda): while prices load it shows the user's name, and its chip steps the market back one screen. */
@RunWith(RobolectricTestRunner::class)
class FCoinMarketLoadingPanelTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun whilePricesLoadTheUsersNameShowsAndTheChipStepsBack() {
        val activity = Robolectric.buildActivity(FCoinMarketActivity::class.java).setup().get()
        val market = ViewModelProvider(activity)[FCoinMarketViewModel::class.java]
        // The market's own first load ends first, so it does not clear the loading state set below.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); !market.uiState.value.pricingLoading }
        market.uiState.value = market.uiState.value.copy(user = User("u1", "ada@example.com", "Ada Lovelace"), pricingLoading = true,
            pricingError = false, screenHistory = listOf("market", "packages"))

        settle { compose.onAllNodesWithText("Ada Lovelace").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Crypto").performClick()
        settle { market.uiState.value.screenHistory.size == 1 }
        assertEquals(listOf("market"), market.uiState.value.screenHistory)
    }
}
