package app.billing.subscription

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.billing.tasks.RevenueCatBilling
import app.di3.appUnderTest
import app.di3.remoteUsers
import app.network.NetworkRepositoryImpl
import app.session.LocalUserManager
import app.user.remote.GetSubscriptionViewVariant
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubscriptionViewModelTest {
    private val application = appUnderTest()
    private val users = remoteUsers(application)

    @Test
    fun aPurchaseTheServerDoesNotVerifyLeavesTheCompulsoryApexPlanUnpaid() {
        // INTERNET is a normal permission, granted at install on a device.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.INTERNET)
        val billing = RevenueCatBilling(Purchases.configure(PurchasesConfiguration.Builder(application, "goog_REVENUECAT_API_KEY").build()))
        val viewModel = SubscriptionViewModel(users, billing, users, users, NetworkRepositoryImpl(application), GetSubscriptionViewVariant(users),
            users, billing, LocalUserManager(application, users),
            SavedStateHandle(mapOf("intentSubscriptionType" to "apex", "compulsoryApex" to true)), application)
        with(viewModel.uiState.value) {
            assertEquals(listOf("apex", "apex_monthly:apex-months-basic-plan"), listOf(view, subscriptionType))
            assertFalse(back)
        }

        val verified = viewModel.viewModelScope.launch { viewModel.verifyPurchase("token-1", "apex_monthly") }
        repeat(500) { if (!verified.isCompleted) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        with(viewModel.uiState.value) {
            assertTrue(error, error.startsWith("Firebase function error"))
            assertEquals(null, user)
        }
    }
}
