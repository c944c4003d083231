package app.state3

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/** While [isVisible], the system back press closes the sheet through [close] instead of leaving the screen. */
@Composable
fun ModalBottomSheetHost(isVisible: Boolean, close: () -> Unit) = BackHandler(enabled = isVisible, onBack = close)
