/*
 * Reconfigures Purchases whenever the signed-in Firebase user differs from the configured app user
 * ID. The new configuration and Purchases instance are written into shared Ref holders, then the
 * integrations are set up again.
 */
package app.analytics

import app.di3.BaseApplication
import com.google.firebase.auth.FirebaseAuth
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import kotlin.jvm.internal.Ref

class PurchasesAuthListener(
    val configHolder: Ref.ObjectRef<PurchasesConfiguration>,
    val application: BaseApplication,
    val purchasesHolder: Ref.ObjectRef<Purchases>
) : FirebaseAuth.AuthStateListener {

    override fun onAuthStateChanged(auth: FirebaseAuth) {
        // A signed-out user becomes an empty ID, so signing out also reconfigures when an ID was
        // set.
        val userId = auth.currentUser?.uid ?: ""
        if (configHolder.element.appUserID != userId) {
            val newConfig = PurchasesConfiguration.Builder(application, "goog_REVENUECAT_API_KEY")
                .appUserID(userId)
                .build()
            configHolder.element = newConfig

            // Re-initialize Purchases with the new user ID
            purchasesHolder.element = Purchases.configure(newConfig)
            RevenueCatIntegrations.setupRevenueCatIntegrations(application)
        }
    }
}
