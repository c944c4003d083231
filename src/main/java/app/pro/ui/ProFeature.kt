/*
 * Holds title, description and emoji for one listed pro feature.
 */
package app.pro.ui

data class ProFeature(
    val title: String,
    val description: String,
    val emoji: String
)
