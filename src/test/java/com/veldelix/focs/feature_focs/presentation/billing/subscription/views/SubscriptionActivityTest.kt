package com.veldelix.focs.feature_focs.presentation.billing.subscription.views

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.billing.subscription.SubscriptionViewModel
import app.di3.settle
import app.di3.signedInOnline
import app.di3.stopOnline
import com.sun.net.httpserver.HttpServer
import com.veldelix.focs.R
import com.veldelix.focs.feature_focs.domain.model.user.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Subscribing: a paywall opens the Zenith plan; Continue goes to the store, which cannot be reached, so the user stays unpaid and sees the error. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private lateinit var probe: HttpServer

    @After
    fun stop() = probe.stopOnline()

    @Test
    fun aPurchaseTheStoreCannotMakeLeavesTheUserUnpaid() {
        probe = signedInOnline { uid, email -> User(uid, email, "Ada") }.second
        val context = ApplicationProvider.getApplicationContext<Context>()
        val paywall = Intent(context, SubscriptionActivity::class.java).putExtra("intentSubscriptionType", "zenith").putExtra("back", true)
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java, paywall).setup().get()
        val subscription = ViewModelProvider(activity)[SubscriptionViewModel::class.java]
        settle { subscription.uiState.value.user != null && !subscription.uiState.value.pricingLoading }
        assertEquals(listOf("zenith", true), listOf(subscription.uiState.value.view, subscription.uiState.value.back))

        compose.onNodeWithText(context.getString(R.string.subscription_continue)).performClick()
        settle { subscription.uiState.value.error.isNotEmpty() }
        compose.onNodeWithText(subscription.uiState.value.error).assertExists()
        assertEquals(listOf(false, false), listOf(subscription.uiState.value.subscriptionCompleted, subscription.uiState.value.zenithSubscription))
        assertEquals(emptyMap<String, Any>(), context.getSharedPreferences("premium_preferences", 0).all)
    }
}
