package com.veldelix.focs.feature_focs.presentation.billing.fcoin_market.views

import android.content.Context
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.billing.FCoinMarketViewModel
import app.di3.settle
import app.di3.signedInOnline
import app.di3.stopOnline
import com.google.firebase.firestore.FirebaseFirestore
import com.sun.net.httpserver.HttpServer
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.user.User
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Buying FCoin: without a verified phone number Buy sends the user to verify one; with one, the store cannot be reached and the balance stays. */
@RunWith(RobolectricTestRunner::class)
class FCoinMarketActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var probe: HttpServer

    @After
    fun stop() = probe.stopOnline()

    @Test
    fun buyingAsksForAPhoneNumberFirstAndAFailedPurchaseKeepsTheBalance() {
        val (uid, server) = signedInOnline { uid, email -> User(uid, email, "Ada", currentFCoin = 120) }
        probe = server
        val buy = ApplicationProvider.getApplicationContext<Context>().getString(R.string.fcoin_market_buy)
        fun openMarket(): Pair<ActivityController<FCoinMarketActivity>, FCoinMarketViewModel> {
            val controller = Robolectric.buildActivity(FCoinMarketActivity::class.java).setup()
            val activity = controller.get()
            val market = ViewModelProvider(activity)[FCoinMarketViewModel::class.java]
            settle { market.uiState.value.user != null && !market.uiState.value.pricingLoading }
            compose.onNode(hasScrollAction()).performScrollToNode(hasText(buy))
            compose.onNodeWithText(buy).performClick()
            return controller to market
        }
        val (unverified, _) = openMarket()
        assertEquals("com.veldelix.focs.feature_focs.presentation.main.main.views.PhoneVerificationActivity",
            shadowOf(unverified.get()).nextStartedActivity.component!!.className)
        unverified.pause().stop().destroy()

        val user = FirebaseFirestore.getInstance().collection("users").document(uid)
        runBlocking { user.update("phoneNumber", "+15550100").await() }
        val (activity, market) = openMarket()
        settle { market.uiState.value.error.isNotEmpty() }
        assertEquals(listOf("Error performing request.", "market", null), listOf(market.uiState.value.error, market.uiState.value.view, shadowOf(activity.get()).nextStartedActivity))
        assertEquals(120, runBlocking { user.get().await() }.toObject(User::class.java)!!.currentFCoin)
    }
}
