/*
 * Holds one showcase step: target layout coordinates, title, description and vertical arrangement.
 */
package com.veldelix.focs.feature_focs.domain.model.extra

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.LayoutCoordinates as s_2

data class ShowcaseItem(
    val coordinates: s_2,
    val title: String,
    val description: String,
    val alignment: Arrangement.Vertical = Arrangement.Center
)
