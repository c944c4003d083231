/*
 * Defines the closed set of events the market screen can receive: switching view, starting a
 * purchase from an activity, choosing a package type, doing nothing, and reporting a pricing
 * error.
 */
package app.billing

import android.app.Activity

sealed class FCoinMarketEvent {
    data class ChangeView(val view: String) : FCoinMarketEvent()
    data class ContinueBuy(val activity: Activity) : FCoinMarketEvent()
    /**
     * Equality and hash depend only on the package type, so two events for the same type compare
     * equal.
     */
    class ChangeFCoinPackageType(val fCoinPackageType: String) : FCoinMarketEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChangeFCoinPackageType) return false
            if (fCoinPackageType != other.fCoinPackageType) return false
            return true
        }

        override fun hashCode(): Int {
            return fCoinPackageType.hashCode()
        }

        override fun toString(): String {
            return "ChangeFCoinPackageType(fCoinPackageType=$fCoinPackageType)"
        }
    }

    object NoOp : FCoinMarketEvent()
    /**
     * Having no fields, every PricingError equals every other and all share one hash value.
     */
    class PricingError : FCoinMarketEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PricingError) return false
            return true
        }

        override fun hashCode(): Int {
            return false.hashCode()
        }

        override fun toString(): String {
            return "PricingError(boolean=false)"
        }
    }
}
