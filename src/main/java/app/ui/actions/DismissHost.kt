package app.ui.actions

/**
 * One row of the permission list: the permission's title, icon and description, whether it is
 * granted, and the action that opens its settings (or its dialog).
 */
class DismissHost(
    val title: String,
    val iconRes: Int,
    val description: String,
    val isGranted: Boolean,
    val isDialog: Boolean = false,
    val isLoading: Boolean = false,
    val computeAction: (() -> Any?)? = null,
    val onDismiss: (() -> Unit)? = null,
) {
    val isChecked: Boolean get() = isGranted
}
