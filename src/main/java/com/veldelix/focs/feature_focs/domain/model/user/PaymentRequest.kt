package com.veldelix.focs.feature_focs.domain.model.user

import com.google.firebase.Timestamp

/**
 * Amounts are stored as strings, so callers parse them; every field may be null.
 */
data class PaymentRequest(
    val fcoinAmount: String? = "", // Amount of Fcoins to be paid
    val bitcoinAmount: String? = "", // BTC amount to be paid
    val userEmail: String? = "", // payment request author user
    val bitcoinWalletAddress: String? = "", // users wallet address
    val timestamp: Timestamp? = null,
    val status: String? = "",
    val reasonForRejection: String? = ""
)
