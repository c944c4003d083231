/*
 * Exposes purchase and dialog flows by wrapping each producer class in callbackFlow, and prepares
 * the Purchases SDK with user attributes before a purchase. Because callbackFlow is cold, every
 * collection of a returned flow runs its producer again from the start; for example, a second
 * collect of createAlertDialog fetches offerings and launches another purchase. Each producer
 * receives this object, so all of them act on the same purchases instance.
 */
package app.billing.tasks

import android.app.Activity
import android.os.Build
import app.common.Resource
import app.dialogs.DialogFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.facebook.appevents.AppEventsLogger
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.PurchaseResult
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import java.util.Locale

class RevenueCatBilling(val purchases: Purchases) : DialogFactory {

    override  fun createCancelDialog(): Flow<Resource<CustomerInfo>> {

        return callbackFlow(CancelDialogFlow(this))
    }

    override fun createConfirmDialog(): Flow<Resource<List<Offering>>> {
        return callbackFlow(ConfirmDialogFlow(this))

    }

    override  fun createAlertDialog(
        lastActivity: Activity,
        productId: String,
        oldProductId: String?
    ): Flow<Resource<PurchaseResult>> {
        // The argument order changes here: the producer takes oldProductId before productId.
        return callbackFlow(PurchaseSubsFlow(this,lastActivity,oldProductId,productId))
    }


    override fun createDialog(productId: String, lastActivity: Activity): Flow<Resource<PurchaseResult>> {
        return callbackFlow(PurchaseProductFlow(this, lastActivity, productId))
    }


    companion object {

        /**
         * Attributes are set in order: the Facebook anonymous ID and device identifiers, then the
         * Firebase instance ID, the signed-in user's details and finally the fixed app attributes.
         * An exception at any step skips every later step.
         */
        fun setUpUserAttributes(
            instanceRef: RevenueCatBilling,
            activity: Activity
        ) {
            val instance = instanceRef
            try {
                val userId = AppEventsLogger.getAnonymousAppDeviceGUID(activity)
                instance.purchases.setFBAnonymousID(userId)
                instance.purchases.collectDeviceIdentifiers()

                CoroutineScope(Dispatchers.IO).launch{
                }

                val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
                // This listener runs when the Task completes, possibly after this function has
                // returned, so the Firebase ID may reach Purchases after the purchase flow has
                // started; a failed or empty result is skipped.
                firebaseAnalytics.appInstanceId.addOnCompleteListener { task ->
                    if (task.isSuccessful && !task.result.isNullOrEmpty()) {
                        val firebaseId = task.result
                        instance.purchases.setFirebaseAppInstanceID(firebaseId)
                    }

                }

                // Nếu đã đăng nhập thì dùng email
                FirebaseAuth.getInstance().currentUser?.let { firebaseUser ->
                    firebaseUser.email?.let { instance.purchases.setEmail(it) }
                    firebaseUser.displayName?.let {  instance.purchases.setDisplayName(it) }
                    firebaseUser.phoneNumber?.let {  instance.purchases.setPhoneNumber(it) }
                }

                // Set thêm các attribute hữu ích khác
                instance.purchases.setAttributes(
                    mapOf(
                        "country" to Locale.getDefault().country,
                        "language" to Locale.getDefault().language,
                        "app_version" to "5.1.1",
                        "purchase_context" to "billing_flow",
                        "device_model" to Build.MODEL
                    )
                )


            } catch (e: Exception) {
                // Errors while setting attributes are ignored
            }
        }
    }

}
