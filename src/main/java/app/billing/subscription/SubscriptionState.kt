/*
 * Immutable snapshot of the subscription screen, holding the user, rules, product list, navigation
 * history and the pricing and subscription flags.
 */
package app.billing.subscription

import app.product.ProductDetail
import com.veldelix.focs.feature_focs.domain.model.user.Rules
import com.veldelix.focs.feature_focs.domain.model.user.User

/**
 * Every field has a default, so SubscriptionState() is an initial state with pricing loading and
 * back set to true. Changes go through copy() with named fields. subscriptionType starts as a
 * string of two colon-separated parts.
 */
data class SubscriptionState(
    val user: User? = null,
    val rules: Rules? = null,
    val error: String = "",
    val success: String = "",
    val screenHistory: List<String> = emptyList(),
    val productList: List<ProductDetail> = emptyList(),
    val view: String = "zenith",
    val currentSubsVariant: String = "subs_view_1",
    val subscriptionType: String = "zenith_monthly:zenith-monthly-basic-plan",
    val zenithSubscription: Boolean = false,
    val apexSubscription: Boolean = false,
    val pricingLoading: Boolean = true,
    val pricingError: Boolean = false,
    val back: Boolean = true,
    val compulsoryApex: Boolean = false,
    val subscriptionCompleted: Boolean = false,
    val networkStatus: Boolean = false,
)
