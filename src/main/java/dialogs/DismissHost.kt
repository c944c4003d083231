package dialogs

/**
 * Hosts a dialog: onDismiss, when set, runs as the dialog is dismissed.
 */
class DismissHost(@JvmField val onDismiss: (() -> Unit)?)
