package com.veldelix.focs.feature_focs.presentation.features.additional_features.earnings_center.views

import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di3.focsComponent
import app.di3.goOnline
import app.di3.settle
import app.di3.sign
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.user.User
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The earnings center: the FCoin balance and its BTC worth, a saved BTC wallet, and a payout refused under the limit. */
@RunWith(RobolectricTestRunner::class)
class EarningsCenterActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theBalanceShowsTheWalletIsSavedAndAPayoutUnderTheLimitIsRefused() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        goOnline(context)
        sign(context)
        runBlocking { focsComponent().remoteUserRepository.signUp(User(email = "mira.earnings@example.com", userName = "Mira"), "secret1") }
        val db = FirebaseFirestore.getInstance()
        val userDoc = db.collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid)
        userDoc.update("currentFCoin", 250_000)
        db.collection("rules").document("rules").set(mapOf("earningsCenterLimit" to 500_000, "earnCommission" to 10))
        db.collection("crypto").document("BTC").set(mapOf("price" to 50_000.0))

        ActivityScenario.launch(EarningsCenterActivity::class.java).use {
            settle { compose.onAllNodesWithText("0.0001").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("250,000").assertExists()
            compose.onNodeWithText(context.getString(R.string.earnings_since_last_pay_update, "500,000")).assertExists()

            compose.onNode(hasSetTextAction()).performTextInput("bc1qmira")
            compose.onNodeWithContentDescription(context.getString(R.string.save_btc_wallet_address_content_description)).performClick()
            settle { userDoc.get().result.getString("bitcoinWalletAddress") == "bc1qmira" }
            assertEquals("bc1qmira", userDoc.get().result.getString("bitcoinWalletAddress"))

            compose.onNodeWithText(context.getString(R.string.grab_fcoin_portion)).performClick()
            assertEquals(context.getString(R.string.coin_limit_not_enough), ShadowToast.getTextOfLatestToast())
            compose.onNodeWithText(context.getString(R.string.payment_requests_title)).assertDoesNotExist()
        }
    }
}
