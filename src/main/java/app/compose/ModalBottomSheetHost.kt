package app.compose

import androidx.compose.runtime.Composable

/** Hosted in an open sheet: the system back press closes it through [onDismiss] instead of leaving the screen. */
@Composable
fun ModalBottomSheetHost(onDismiss: () -> Unit) = app.state3.ModalBottomSheetHost(true, onDismiss)
