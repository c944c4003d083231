package app.settings

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.goOnline
import app.di3.settle
import app.di3.sign
import app.di3.signUp
import com.veldelix.focs.feature_focs.domain.model.user.User
import com.veldelix.focs.feature_focs.presentation.billing.fcoin_market.views.FCoinMarketActivity
import com.veldelix.focs.feature_focs.presentation.main.main.views.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The FCoin balance in the projects menu: from the app's start, a signed-in user's balance row opens the FCoin market. */
@RunWith(RobolectricTestRunner::class)
class CoinBalanceMenuTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theBalanceRowOpensTheMarket() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        goOnline(context)
        context.getSharedPreferences("intro_screen_pref", Context.MODE_PRIVATE).edit().putBoolean("has_seen_intro", true).commit()
        context.getSharedPreferences("showcase_pref", Context.MODE_PRIVATE).edit().putBoolean("has_seen_showcase", true).commit()
        signUp { uid, email -> User(uid, email, "Ada", currentFCoin = 30, maxFCoin = 120) }

        ActivityScenario.launch<HomeActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!).use { home ->
            val menu = context.getString(2131886987)
            compose.waitUntil(10_000) { Snapshot.sendApplyNotifications(); compose.onAllNodesWithContentDescription(menu).fetchSemanticsNodes().size > 1 }
            compose.onAllNodesWithContentDescription(menu).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
            compose.waitUntil(10_000) { Snapshot.sendApplyNotifications(); compose.onAllNodesWithText("30/120").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("30/120").performClick()
            var market: Intent? = null
            settle { home.onActivity { a -> market = market ?: generateSequence { shadowOf(a).nextStartedActivity }.firstOrNull { it.component != null } }; market != null }
            assertEquals(FCoinMarketActivity::class.java.name, market?.component?.className)
        }
    }
}
