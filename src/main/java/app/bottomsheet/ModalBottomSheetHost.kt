package app.bottomsheet

import androidx.compose.runtime.Composable

/** Hosted in an open sheet: the system back press runs [onDismiss] (which closes the sheet) instead of leaving the screen. */
@Composable
fun ModalBottomSheetHost(onDismiss: () -> Unit) = app.compose.ModalBottomSheetHost(onDismiss)
