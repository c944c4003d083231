package com.veldelix.focs.feature_focs.presentation.features.additional_features.rewards_ads.views

import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.di3.settle
import app.di3.sign
import app.di3.signedInOnline
import app.di3.stopOnline
import app.rewardads.viewmodel.PlanListViewModel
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
import org.robolectric.shadows.ShadowToast

/** Watching a rewarded ad: the page shows the user's FCoin and the rules' reward per ad; no ad fills here, so Watch says none is ready and credits nothing. */
@RunWith(RobolectricTestRunner::class)
class RewardAdsActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var probe: HttpServer

    @After
    fun stop() = probe.stopOnline()

    @Test
    fun withoutAnAdToShowWatchingCreditsNothing() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        sign(context)
        val (uid, server) = signedInOnline { uid, email -> User(uid, email, "Ada", currentFCoin = 50) }
        probe = server
        val activity = Robolectric.buildActivity(RewardAdsActivity::class.java).setup().get()
        val rewards = ViewModelProvider(activity)[PlanListViewModel::class.java]
        settle { rewards.uiState.value.user != null && rewards.uiState.value.rules != null }
        compose.onNodeWithText("50").assertExists()
        compose.onNodeWithText("10 FCoin").assertExists()

        compose.onNodeWithText(context.getString(R.string.reward_ads_watch)).performClick()
        assertEquals(context.getString(R.string.reward_ads_not_ready), ShadowToast.getTextOfLatestToast())
        assertEquals(50, runBlocking { FirebaseFirestore.getInstance().collection("users").document(uid).get().await() }.toObject(User::class.java)!!.currentFCoin)
    }
}
