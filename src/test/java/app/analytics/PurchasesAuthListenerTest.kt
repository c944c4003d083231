package app.analytics

import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.revenuecat.purchases.Purchases
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** RevenueCat follows sign-in: the app's start configures purchases, and each sign-in logs that user's uid in. */
@RunWith(RobolectricTestRunner::class)
class PurchasesAuthListenerTest {
    @Test
    fun eachSignInLogsThatUserIntoRevenueCat() {
        val auth = FirebaseAuth.getInstance()
        for (name in listOf("ann", "bob")) {
            val uid = auth.createUserWithEmailAndPassword("$name-${System.nanoTime()}@example.com", "secret12").result.user!!.uid
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(uid to false, Purchases.sharedInstance.let { it.appUserID to it.isAnonymous })
        }
        auth.signOut()
    }
}
