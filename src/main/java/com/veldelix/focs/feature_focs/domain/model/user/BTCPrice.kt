/*
 * Pairs a Double price with a Firebase Timestamp, which stays null until one is set.
 */
package com.veldelix.focs.feature_focs.domain.model.user

import com.google.firebase.Timestamp

data class BTCPrice(
    val price: Double = 0.0,
    val updated: Timestamp? = null
)
