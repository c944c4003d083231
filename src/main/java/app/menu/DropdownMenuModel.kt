package app.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/**
 * One entry of a dropdown menu: its label, icon and action, or custom content drawn in its place.
 * onSelect and callback are the action (dismissAction the dismissal) under the names that the menu's Java lambdas read.
 */
class DropdownMenuModel(
    @JvmField val label: String = "",
    @JvmField val icon: Int = 0,
    @JvmField val enabled: Boolean = true,
    @JvmField val onClick: () -> Unit = {},
    @JvmField val onDismiss: () -> Unit = {},
    @JvmField val content: (@Composable () -> Unit)? = null,
    @JvmField val isLoading: State<Boolean> = mutableStateOf(false),
    @JvmField val showBadge: Boolean = false,
    /** The entry is a premium feature: its action runs only for a subscribed user. */
    @JvmField val isPremium: Boolean = false,
    /** The entry is drawn in the accent colour. */
    @JvmField val highlighted: Boolean = false,
) {
    @JvmField val title: String = label
    @JvmField val iconRes: Int = icon
    @JvmField val onSelect: () -> Unit = onClick
    @JvmField val callback: () -> Unit = onClick
    @JvmField val dismissAction: () -> Unit = onDismiss
}
