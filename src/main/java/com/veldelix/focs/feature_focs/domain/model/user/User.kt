package com.veldelix.focs.feature_focs.domain.model.user

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. All fields
 * except limitDate and phoneNumber are var and can be reassigned after construction.
 */
data class User(
    var uid: String = "",
    var email: String = "",
    var userName: String = "",
    var lifetime: Boolean = false,
    var zenithSubscription: Boolean = false,
    var apexSubscription: Boolean = false,
    var subscriptionType: String = "Freemium",
    var purchaseTokenSubs: String = "",
    var bitcoinWalletAddress: String? = "",
    var subscriptionID: String = "",
    var currentFCoin: Int = 0,
    var maxFCoin: Int = 0,
    var hanging: Boolean? = false,
    var isFreeTrial: Boolean = false,
    var refunded: Boolean? = null,
    var periodEnd: String? = "",
    var deviceIds: List<String> = emptyList(),
    var lifetimeDeviceID: String = "",
    var fcoinLimitAmounts: Int = 0,
    var userLimited: Boolean = false,
    val limitDate: String? = null,
    var resetDate: String? = null,
    val phoneNumber: String? = null
)
