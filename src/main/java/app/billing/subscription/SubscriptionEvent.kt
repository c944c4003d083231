/*
 * Closed set of actions the subscription screen can receive, so a when over SubscriptionEvent can
 * cover every variant without an else branch.
 */
package app.billing.subscription

import android.app.Activity

sealed class SubscriptionEvent {
    data class ChangeSubscriptionType(val subscriptionType: String) : SubscriptionEvent()

    data object ZenithSubscription : SubscriptionEvent()

    data object ApexSubscription : SubscriptionEvent()

    data object GoBackScreen : SubscriptionEvent()

    data class AddScreen(val screenHistory: String) : SubscriptionEvent()

    data class ChangeView(val view: String) : SubscriptionEvent()

    data class ContinueSubscription(val activity: Activity) : SubscriptionEvent()

    /**
     * The default makes PricingError() with no argument carry false.
     */
    data class PricingError(val boolean: Boolean = false) : SubscriptionEvent()
}
