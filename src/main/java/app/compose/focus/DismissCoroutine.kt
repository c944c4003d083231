/*
 * Hides the software keyboard if a controller is given; a null controller does nothing.
 */
package app.compose.focus

import androidx.compose.ui.platform.SoftwareKeyboardController

suspend fun DismissCoroutine(
	keyboardController: SoftwareKeyboardController?,
) {
	keyboardController?.hide()
}
