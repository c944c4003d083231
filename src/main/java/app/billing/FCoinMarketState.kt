/*
 * Holds the immutable state of the market screen; changes are made by copying it, as
 * GetProductsInvoke does for pricingLoading. The defaults describe a fresh screen on the "market"
 * view with the growth package chosen, pricing loading and no products.
 */
package app.billing

import app.product.ProductDetail
import com.veldelix.focs.feature_focs.domain.model.user.Rules
import com.veldelix.focs.feature_focs.domain.model.user.User

 data class FCoinMarketState (
    val user: User? = null,
    val rules: Rules? = null,
    val error: String = "",
    val success: String = "",
    val screenHistory: List<String> = emptyList(),
    val view: String = "market",
    val fCoinPackageType: String = "growth_package",
    val back: Boolean = true,
    val buyCompleted: Boolean = false,
    val networkStatus: Boolean = false,
    val pricingLoading : Boolean = true,
    val pricingError : Boolean = false,
    val productList : List<ProductDetail> = emptyList()
) {
    /** The "limited" notice over the market stays hidden unless the user is limited. */
    val placeholderHidden: Boolean get() = user?.userLimited != true
}
