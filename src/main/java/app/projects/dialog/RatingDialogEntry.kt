package app.projects.dialog

import androidx.compose.runtime.Composable

/** The restricted-account dialog ([showDialog]) for a user whose subscription id may be missing. */
@Composable
fun RatingDialog(sku: String?, isRejected: Boolean, onDismiss: () -> Unit) = showDialog(sku ?: "", isRejected, onDismiss)
