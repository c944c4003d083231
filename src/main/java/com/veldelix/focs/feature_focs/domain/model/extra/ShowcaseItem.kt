package com.veldelix.focs.feature_focs.domain.model.extra

import I.b_2
import L0.s_2

/**
 * Equality and hashCode come from all four properties, so items with matching fields compare
 * equal.
 */
data class ShowcaseItem(
    val coordinates: s_2,
    val title: String,
    val description: String,
    val alignment: b_2.l_2 = b_2.e
)
