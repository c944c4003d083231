/*
 * Describes one option entry: label, icon id, layout weight, state flags, a click callback and
 * optional composable content.
 */
package app.addon

import androidx.compose.runtime.Composable

data class AddOnOptionsItem(
    val name: String,
    val icon: Int = 0,
    val weight: Float,
    val active: Boolean = false,
    val passiveLock: Boolean = false,
    val onClick: () -> Unit = {}, // Default value for onClick
    val composeStatus: Boolean = false,
    val compose: @Composable () -> Unit = {}
)
