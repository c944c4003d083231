package app.analytics

import app.di3.BaseApplication
import com.google.firebase.auth.FirebaseAuth
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import kotlin.jvm.internal.Ref

/** Configures RevenueCat for the signed-in user at start, then lets PurchasesAuthListener follow every sign-in change. */
fun configurePurchases(application: BaseApplication) {
    val configHolder = Ref.ObjectRef<PurchasesConfiguration>()
    configHolder.element = PurchasesConfiguration.Builder(application, "goog_REVENUECAT_API_KEY")
        .appUserID(FirebaseAuth.getInstance().currentUser?.uid ?: "")
        .build()
    val purchasesHolder = Ref.ObjectRef<Purchases>()
    purchasesHolder.element = Purchases.configure(configHolder.element)
    RevenueCatIntegrations.setupRevenueCatIntegrations(application)
    FirebaseAuth.getInstance().addAuthStateListener(PurchasesAuthListener(configHolder, application, purchasesHolder))
}
